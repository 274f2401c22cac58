/*
 * AppCompatTextView subclass whose three constructors and onDraw only defer to the superclass, so
 * it draws exactly like AppCompatTextView.
 */
package qd.com.qidianhuyu.kuaishua.test;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextTest extends AppCompatTextView {

    public TextTest(Context context) {
        super(context);
    }

    public TextTest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextTest(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // All text drawing happens in this call. Canvas work placed before it draws under the
        // text, and work placed after it draws on top.
        super.onDraw(canvas);
    }

}
