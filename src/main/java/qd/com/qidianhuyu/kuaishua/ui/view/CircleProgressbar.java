/*
 * Text view drawn as a round countdown badge: a translucent filled circle, an outline ring and a
 * progress arc whose sweep is progress out of dividend. start posts a self-rescheduling task that
 * moves progress by one per tick, up for type 1 and down for type 2, and reports each value to an
 * OnCircleProgressListener. The task stops once progress would leave 0..dividend. The tick delay
 * comes from timeMillis, and onMeasure squares the view around its text with extra room for the
 * rings. The fill color is resolved from a ColorStateList against the current drawable state.
 */
package qd.com.qidianhuyu.kuaishua.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import qd.com.qidianhuyu.kuaishua.R;

public class CircleProgressbar extends AppCompatTextView {

    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private ColorStateList inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
    private int progressLineColor = Color.YELLOW;
    private int progressLineWidth = 8;
    private Paint mPaint = new Paint();
    private RectF mArcRect = new RectF();
    /**
     * Starts at 1000, the default dividend, so the default decreasing ring begins full.
     */
    private int progress = 1000;
    private int mProgressType = 2;//动画类型：1为递增，2为递减，默认为递减
    //时间毫秒，会根据时间换算相对应的progress步长
    private long timeMillis = 0;//为0时每500ms更新一次进度
    /**
     * Progress value that maps to a full 360-degree arc.
     */
    private int dividend = 1000;//被除数，默认1000
    /**
     * Fill color last resolved from inCircleColors; 0 when no state matches.
     */
    private int circleColor;
    final Rect bounds = new Rect();
    private OnCircleProgressListener mCountdownProgressListener;
    /**
     * Passed back unchanged as the first argument of each onProgress call.
     */
    private int listenerWhat = 0;//进度回调监听

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        mPaint.setAntiAlias(true);
        // in_circle_color may be a color state list; without it the fill stays transparent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.CircleProgressbar);

        if (a.hasValue(R.styleable.CircleProgressbar_in_circle_color)) {
            inCircleColors = a.getColorStateList(R.styleable.CircleProgressbar_in_circle_color);
        } else {
            // 未设置时使用透明色
            inCircleColors = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        circleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        a.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(bounds);
        int diameter;
        // The diameter is the shorter side, e.g. 120x100 bounds give 100 and a radius of 50; the
        // halving is integer division, so 101 also gives 50.
        if (bounds.height() > bounds.width()) {
            diameter = bounds.width();
        } else {
            diameter = bounds.height();
        }
        float radius = diameter / 2;
        circleColor = inCircleColors.getColorForState(getDrawableState(), 0);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(circleColor);
        // Alpha is set after setColor because setColor replaces it; 80 of 255 gives a translucent
        // fill (black with the default transparent color).
        mPaint.setAlpha(80);
        // The fill is inset by the full outline width so it sits inside the ring drawn next.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(outLineWidth);
        mPaint.setColor(outLineColor);
        // The outline stroke is centered on radius - outLineWidth / 2, so with radius 50 and width
        // 2 it covers 48 to 50 and stays within the bounds.
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius - outLineWidth / 2, mPaint);
        mPaint.setColor(progressLineColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(progressLineWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // The arc rectangle is inset from the bounds by half of outline plus progress width, 5 px
        // per side with the defaults; it is circular when the bounds are square, as onMeasure
        // requests.
        int spaceToProgressLine = outLineWidth + progressLineWidth;
        mArcRect.set(bounds.left + spaceToProgressLine / 2, bounds.top + spaceToProgressLine / 2, bounds.right - spaceToProgressLine / 2, bounds.bottom - spaceToProgressLine / 2);
        // The sweep starts at 0 degrees and uses integer math with the multiplication first:
        // progress 250 of 1000 gives 90 degrees.
        canvas.drawArc(mArcRect, 0, 360 * progress / dividend, false, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size is the larger measured side plus four times the two line widths; with the
        // defaults, a 60x40 text measure becomes 100x100.
        int padding = (outLineWidth + progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int setH = width > height ? width : height;
        setMeasuredDimension(padding + setH, padding + setH);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redraws only when the new state picks a different fill color.
        validateCircleColor();
    }

    /**
     * 设置边框颜色
     *
     * @param color
     */
    public void setOutLineColor(@ColorInt int color) {
        outLineColor = color;
        invalidate();
    }

    /**
     * 设置边框宽度
     *
     * @param width
     */
    public void setOutLineWidth(@ColorInt int width) {
        outLineWidth = width;
        invalidate();
    }

    /**
     * 设置圆内填充的颜色
     *
     * @param color
     */
    public void setInCircleColor(@ColorInt int color) {
        // circleColor is not updated here; onDraw resolves it from the new list.
        inCircleColors = ColorStateList.valueOf(color);
        invalidate();
    }

    private void validateCircleColor() {
        // 更新圆内颜色
        final int newColor = inCircleColors.getColorForState(getDrawableState(), 0);
        if (circleColor != newColor) {
            circleColor = newColor;
            invalidate();
        }
    }

    /**
     * 设置进度条线条颜色
     *
     * @param color
     */
    public void setProgressColor(@ColorInt int color) {
        progressLineColor = color;
        invalidate();
    }

    /**
     * 设置进度条线条宽度
     *
     * @param width
     */
    public void setProgressLineWidth(int width) {
        progressLineWidth = width;
        invalidate();
    }

    /**
     * 设置当前进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        this.progress = validateProgress(progress);
        invalidate();
    }

    /**
     * Clamps to the fixed range 0..1000 whatever dividend is, e.g. 1200 becomes 1000 and -5
     * becomes 0.
     */
    private int validateProgress(int progress) {
        if (progress > 1000) {//progress 做归一化
            progress = 1000;
        } else if (progress < 0) {
            progress = 0;
        }
        return progress;
    }

    /**
     * 获取当前进度
     *
     * @return
     */
    public double getProgress() {
        return progress;
    }

    /**
     * 设置倒计时时间毫秒
     *
     * @param timeMillis
     */
    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    /**
     * 获取倒计时时间毫秒
     *
     * @return
     */
    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * 设置进度动画类型
     *
     * @param type
     */
    public void setProgressType(@ProgressBarUtils.CircleProgressType int type) {
        this.mProgressType = type;
        // Switching type moves progress to its start value, 0 for type 1 and dividend for type 2;
        // other types leave it as is.
        resetProgress();
        invalidate();
    }

    private void resetProgress() {
        //进度动画
        switch (mProgressType) {
            case 1:
                progress = 0;
                break;
            case 2:
                progress = dividend;
                break;
            default:
        }
    }

    /**
     * 获取进度动画类型
     *
     * @return
     */
    public int getProgressType() {
        return mProgressType;
    }

    /**
     * 设置监听和监听的what, 默认监听的what为0
     *
     * @param what
     * @param listener
     */
    public void setCountdownProgressListener(int what, OnCircleProgressListener listener) {
        this.listenerWhat = what;
        this.mCountdownProgressListener = listener;
    }

    /**
     * 开始动画
     */
    public void start() {
        // Removing any pending tick first keeps a single tick chain running.
        stop();
        // The first tick is posted with no delay and already moves progress by one before its
        // first report.
        post(progressChangeTask);
    }

    /**
     * 重载动画
     */
    public void reStart() {
        // Progress returns to the type's start value first, unlike start, which continues from the
        // current value.
        resetProgress();
        start();
    }

    /**
     * 停止动画
     */
    public void stop() {
        if (progressChangeTask != null) {
            removeCallbacks(progressChangeTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels pending ticks so none run after the view leaves the window.
        stop();
    }

    /**
     * 设置进度条被除数，默认为1000
     *
     * @param dividend
     */
    public void setDividend(int dividend) {
        // Takes effect on the next draw; no redraw is requested here. Progress goes back to the
        // type's start value, so a decreasing ring starts full.
        this.dividend = dividend;
        resetProgress();
    }

    private Runnable progressChangeTask = new Runnable() {

        @Override
        public void run() {
            // Drops any other queued copy of this task so each run schedules at most one
            // successor.
            CircleProgressbar.this.removeCallbacks(this);
            // Types other than 1 and 2 leave progress unchanged, so the task keeps reporting the
            // same value until stop.
            switch (mProgressType) {
                case 1://递增
                    progress += 1;
                    break;
                case 2://递减
                    progress -= 1;
                    break;
                default:
            }
            //超过范围的时候自动修正
            if (progress < 0 || progress > dividend) {
                progress = validateProgress(progress);
                return;
            }
            if (mCountdownProgressListener != null) {
                mCountdownProgressListener.onProgress(listenerWhat, progress);
            }
            invalidate();
            // A timeMillis of zero falls back to a fixed 500 ms per step.
            if (timeMillis == 0) {
                postDelayed(this, 500);
            } else {
                postDelayed(this, timeMillis / 1000);
            }
        }
    };
}
