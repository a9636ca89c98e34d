/*
 * Draws a circular progress ring as two arcs, a background arc and a foreground arc, which share
 * the same bounds, start angle and stroke width. Colours, angles, bar width and progress values
 * are read from XML attributes when the view is built. onMeasure keeps the view square and sizes
 * the arc bounds. setProgressNum runs an animation that grows the foreground arc from zero to the
 * share of the background sweep given by progress over maxProgress.
 */
package com.huawei.hwmcommonui.ui.view.circleprogressbar;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.annotation.Nullable;
import unnamed.DensityUtil;

/**
 * 加载圆形进度条
 */
public class CircleProgressBar extends View {

    private ProgressListener progressListener;
    private int progressColor;
    private int bgColor;
    private float startAngle;
    private float bgSweepAngle;
    private float progressSweepAngle;
    private float barWidth;
    private float progress;
    private float maxProgress;
    private Paint bgPaint;
    private Paint progressPaint;
    private int defaultSizePx;
    /**
     * Inset by half the bar width on each side, because the stroke is centred on the arc path;
     * this keeps the stroke inside the view.
     */
    private RectF arcBounds;
    private ProgressAnimation progressAnimation;
    private TextView textView;


    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(4);
        bgPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4);
        progressPaint.setAntiAlias(true);

        progressAnimation = new ProgressAnimation();

        arcBounds = new RectF();
        // Preferred size, used when the parent does not force a size.
        defaultSizePx = DensityUtil.dpToPx(58);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.hwmconf_CircleProgressBar);

        progressColor = ta.getColor(R.styleable.hwmconf_CircleProgressBar_hwmconf_progress_color, getResources().getColor(R.color.hwmconf_color_blue));
        bgColor = ta.getColor(R.styleable.hwmconf_CircleProgressBar_hwmconf_bg_color, getResources().getColor(R.color.hwmconf_color_gray_cccccc));
        startAngle = ta.getFloat(R.styleable.hwmconf_CircleProgressBar_hwmconf_start_angle, 0);
        bgSweepAngle = ta.getFloat(R.styleable.hwmconf_CircleProgressBar_hwmconf_bg_sweep_angle, 360);
        progressSweepAngle = ta.getFloat(R.styleable.hwmconf_CircleProgressBar_hwmconf_progress_sweep_angle, 0);
        barWidth = ta.getDimension(R.styleable.hwmconf_CircleProgressBar_hwmconf_bar_width, DensityUtil.dpToPx(5));
        progress = ta.getDimension(R.styleable.hwmconf_CircleProgressBar_hwmconf_progress, 0);
        maxProgress = ta.getDimension(R.styleable.hwmconf_CircleProgressBar_hwmconf_max_progress, 100);

        ta.recycle();

        progressPaint.setColor(progressColor);
        // The stroke width of 4 set above is replaced here by barWidth, so both arcs use the
        // attribute value.
        progressPaint.setStrokeWidth(barWidth);

        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(barWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画圆形进度背景
        canvas.drawArc(arcBounds, startAngle, bgSweepAngle, false, bgPaint);
        // 画圆形进度
        canvas.drawArc(arcBounds, startAngle, progressSweepAngle, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int hSize = measureSize(defaultSizePx, heightMeasureSpec);
        int wSize = measureSize(defaultSizePx, widthMeasureSpec);

        // The view is square, using the smaller measured side. For example, width EXACTLY 200 and
        // height AT_MOST 150 with a 174 px default give 200 and 150, so the size is 150; with a
        // bar width of 10, the arc bounds become 5,5 to 145,145.
        int size = Math.min(wSize, hSize);
        setMeasuredDimension(size, size);

        // The bounds are updated only when the view is at least two bar widths across. Otherwise
        // the previous bounds are kept, and these are empty at first.
        if (size >= barWidth * 2) {
            arcBounds.set(barWidth / 2, barWidth / 2, size - barWidth / 2, size - barWidth / 2);
        }

    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the default at the parent's limit, and
     * UNSPECIFIED keeps the default.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int size = defaultSize;

        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            size = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            size = Math.min(size, specSize);
        }
        return size;
    }

    /**
     * Restarts the animation each time, so the arc redraws from empty up to the new value rather
     * than moving from the old one.
     */
    public void setProgressNum(float progress) {
        this.progress = progress;
        startAnimation(progressAnimation);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public interface ProgressListener {

    }

    public class ProgressAnimation extends Animation {

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // The sweep scales with animation time. With a 360 degree background, progress 25 and
            // maxProgress 100, halfway through (time 0.5) the arc covers 45 degrees, and it ends
            // at 90. A maxProgress of 0 gives an infinite or NaN sweep under float division.
            progressSweepAngle = interpolatedTime * bgSweepAngle * progress / maxProgress;
            // Schedules onDraw to run with the new sweep. It can also be called off the UI thread.
            postInvalidate();

            if (textView != null) {
                if (progressListener != null) {

                }
            }
        }
    }
}
