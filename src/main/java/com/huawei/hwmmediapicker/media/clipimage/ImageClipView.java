/*
 * Draws a dark translucent overlay with a transparent circle cut out of it and a white ring around
 * that circle. It also reports the square that bounds the circle as the crop area; the radius is
 * the view width times clipRatio.
 */
package com.huawei.hwmmediapicker.media.clipimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.view.View;

public class ImageClipView extends View {

    private Paint maskPaint;
    private Paint borderPaint;
    private int borderWidth = 2;
    private Xfermode xfermode;
    private float clipRatio = 0.44444445f;
    int viewWidth;
    int viewHeight;

    public ImageClipView(Context context) {
        this(context, null);
    }

    public ImageClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageClipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);

        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewHeight = getHeight();
        viewWidth = getWidth();

        // The overlay and the cut-out go into an offscreen layer, so DST_OUT clears only the
        // overlay and not whatever lies beneath this view.
        canvas.saveLayer(0, 0, viewWidth, viewHeight, null, Canvas.ALL_SAVE_FLAG);

        // 半透明遮罩
        canvas.drawColor(Color.parseColor("#a8000000"));

        maskPaint.setXfermode(xfermode);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth * clipRatio, maskPaint);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2
                , viewWidth * clipRatio + this.borderWidth, borderPaint);
        canvas.restore();
    }

    /**
     * Uses the sizes cached by onDraw, so before the first draw it returns an empty rect at the
     * origin. A 900x1600 view gives radius 400 and a rect with left 50, top 400, right 850 and
     * bottom 1200, an 800-pixel square.
     */
    public Rect getClipRect() {
        Rect rect = new Rect();
        rect.right = (int) (viewWidth / 2 + viewWidth * clipRatio);
        rect.left = (int) (viewWidth / 2 - viewWidth * clipRatio);
        rect.bottom = (int) (viewHeight / 2 + viewWidth * clipRatio);
        rect.top = (int) (viewHeight / 2 - viewWidth * clipRatio);
        return rect;
    }
}
