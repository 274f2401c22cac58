/*
 * Text span that draws its characters with a two-color linear gradient, either horizontal across
 * the measured text width or vertical from the line's ascent to its descent. getSize measures the
 * span and stores the width, which draw then uses as the horizontal gradient's length, so draw
 * depends on getSize having run for the same text. The setters change colors and direction for
 * later draws.
 */
package qd.com.qidianhuyu.kuaishua.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public class LinearGradientFontSpan extends ReplacementSpan {
    private int startColor=Color.BLUE;
    private int endColor=Color.RED;
    private int mSize;
    private boolean isLeftToRight=true;

    public LinearGradientFontSpan(){

    }

    public LinearGradientFontSpan(int startColor, int endColor, boolean isLeftToRight) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isLeftToRight = isLeftToRight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reports the plain text width and leaves fm untouched, so the span takes as much room as
        // the unstyled text.
        mSize = (int) paint.measureText(text, start, end);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Both gradients use REPEAT tiling, so pixels beyond an end point restart the color run.
        Shader shader ;
        if(isLeftToRight){
            // The gradient runs from x, where the text starts, over its mSize pixels.
            shader = new LinearGradient(x,0,x + mSize,0,startColor,endColor,Shader.TileMode.REPEAT);
        }else{
            // The vertical gradient spans the text's line, from ascent to descent around the
            // baseline y.
            shader= new LinearGradient(0,y + paint.ascent(),0,y + paint.descent(),startColor,endColor,Shader.TileMode.REPEAT);

        }
        paint.setShader(shader);
        canvas.drawText(text,start, end, x,y, paint);
    }

    /**
     * Takes effect at the next draw; nothing here requests a redraw.
     */
    public void setLeftToRight(boolean leftToRight) {
        isLeftToRight = leftToRight;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
