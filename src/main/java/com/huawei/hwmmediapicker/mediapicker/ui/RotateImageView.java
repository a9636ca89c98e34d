/*
 * Draws its bitmap itself, centred, fitted to the view and turned by an angle passed through
 * onZoomChanged, and records the fitted size in the parent's fitWidth and fitHeight.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

public class RotateImageView extends ZoomImageView {
    private Matrix matrix = null;
    private Bitmap bitmap;
    private float rotation = 0;

    public RotateImageView(Context context) {
        super(context);
        matrix = new Matrix();
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        matrix = new Matrix();
    }

    @Override
    public void onZoomChanged(float degree) {
        // The degree becomes the drawing angle, kept within one turn, and zoom resets to 1 before
        // redrawing.
        this.rotation = degree % 360;
        scale = 1.f;
        applyScale();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a bitmap from setImageBitmap, drawing falls back to the parent.
        if (bitmap == null) {
            super.onDraw(canvas);
            return;
        }
        // The steps compose in order: centre the bitmap, scale it about the view centre, then
        // rotate about that centre.
        matrix.reset();

        //居中 平移
        float dx = (viewWidth - drawableWidth) / 2.f;
        float dy = (viewHeight - drawableHeight) / 2.f;
        matrix.postTranslate(dx, dy);

        //缩放
        float cx = viewWidth / 2.f;
        float cy = viewHeight / 2.f;
        // True at 0 or 180 degrees; at 90, where 90 % 180 is 90, the view sides swap in the fit so
        // the turned bitmap still fits.
        boolean inverseRotate = 0 == (rotation % 180.f);
        float scaleX = (inverseRotate ? viewWidth : viewHeight) / drawableWidth;
        float scaleY = (inverseRotate ? viewHeight : viewWidth) / drawableHeight;
        float viewScale = Math.min(scaleX, scaleY);
        matrix.postScale(viewScale, viewScale, cx, cy);

        //旋转
        matrix.postRotate(rotation, cx, cy);

        // Fitted size as it appears on screen after rotation.
        fitWidth = (inverseRotate ? drawableWidth : drawableHeight) * viewScale;
        fitHeight = (inverseRotate ? drawableHeight : drawableWidth) * viewScale;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        invalidate();
    }
}
