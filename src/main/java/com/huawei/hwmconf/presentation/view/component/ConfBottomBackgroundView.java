/*
 * Paints a diagonal linear gradient over a rectangle the size of the default display, from the
 * start color at the top-left to the end color at the bottom-right. The size is read at
 * construction and again in setGradient, which also replaces the colors and redraws.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import unnamed.ErrorLogHelper;

/**
 * 全屏尺寸的渐变色背景
 */
public class ConfBottomBackgroundView extends View {
    private static final String TAG = ConfBottomBackgroundView.class.getSimpleName();
    // 渐变色
    private int startColor = 0xFFFF8080;
    private int endColor = 0xFF8080FF;
    private Paint paint;
    private LinearGradient gradient;
    private int width;
    private int height;

    public ConfBottomBackgroundView(Context context) {
        super(context);
        initSize(context);
    }

    public ConfBottomBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize(context);
    }

    /**
     * Takes the width and height from the default display, not from this view's measured size, and
     * logs them.
     */
    private void initSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        this.width = point.x;
        this.height = point.y;
        ErrorLogHelper.logError(TAG, "mWidth: " + width + " mHeight: " + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (null == paint) {
            paint = new Paint();
        }

        // Built once and reused across draws, and replaced only by setGradient. CLAMP repeats the
        // end colors past the ends of the gradient line.
        if (null == gradient) {
            gradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP);
        }
        paint.setShader(gradient);

        canvas.drawRect(0, 0, width, height, paint);
    }

    /**
     * Reads the display size again before rebuilding, so the new gradient spans the current screen
     * size; invalidate then schedules the redraw.
     */
    public void setGradient(int start, int end, Context context) {
        initSize(context);
        startColor = start;
        endColor = end;
        gradient = new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP);
        invalidate();
    }
}
