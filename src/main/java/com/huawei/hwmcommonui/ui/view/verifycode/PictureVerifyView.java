/*
 * Draws a movable slider bitmap over the image view's own picture and converts between the
 * slider's position, a 0–100 progress value and an unscaled X coordinate. The caller first
 * supplies the slider bitmap and scale through setSliderBitmap and a Y position through setPointY.
 * beginSlide, setProgress or setPointX then move the slider horizontally and invalidate, and
 * onDraw paints it at (pointX, pointY * scale). beginSlide and endSlide stamp the times that
 * getSlideTime subtracts.
 */
package com.huawei.hwmcommonui.ui.view.verifycode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 *
 * 图片验证滑动View，支持onDraw绘制滑块图片
 *
 */
public class PictureVerifyView extends AppCompatImageView {
    /**
     * Slider image after scaling; it stays null until setSliderBitmap, and onDraw skips drawing
     * while it is null.
     */
    private Bitmap sliderBitmap;
    /**
     * Horizontal slider offset in view pixels, in scaled space; getPointX divides the scale back
     * out.
     */
    private int pointX = 0;
    /**
     * Vertical position in unscaled units, multiplied by scale when drawing and hit-testing.
     */
    private int pointY = 0;
    /**
     * Factor applied to the slider bitmap size and to pointY; setSliderBitmap replaces it.
     */
    private float scale = 2.0f;
    /**
     * Wall-clock milliseconds set by beginSlide and endSlide; their difference is the slide
     * duration.
     */
    private long slideStartTime;
    private long slideEndTime;

    public PictureVerifyView(Context context) {
        this(context, null);
    }

    public PictureVerifyView(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureVerifyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 缩放滑块图片
     *
     * @param bitmap bitmap
     * @return bitmap
     */
    private Bitmap scaleBitmap(Bitmap bitmap) {
        //设置图片的缩放比例
        final float scalex = scale;
        final float scaley = scale;
        //构造缩放矩阵
        final Matrix matrix = new Matrix();
        // The same factor on both axes, so a 40x40 slider with scale 2 becomes 80x80.
        matrix.postScale(scalex, scaley);
        // 返回缩放后的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * 开始滑动
     * @param progress 进度
     */
    public void beginSlide(int progress) {
        slideStartTime = System.currentTimeMillis();
        // Maps 0–100 onto the free track width: with a 300 px view, a 60 px slider and progress
        // 50, pointX = 0.5 * 240 = 120.
        pointX = (int) (progress / 100f * (getWidth() - sliderBitmap.getWidth()));
        invalidate();
    }

    /**
     * 判断是否在滑块上
     * @param x x坐标
     * @param y y坐标
     * @return 是否在滑块上
     */
    public boolean isHit(int x, int y) {
        // X is compared in view pixels while Y uses the scaled top edge: with pointY 30 and scale
        // 2 the slider spans y 60 up to 60 plus its height.
        return x < pointX + sliderBitmap.getWidth() && x >= pointX && y >= pointY * scale &&
            y < pointY * scale + sliderBitmap.getHeight();
    }

    /**
     * 结束滑动
     */
    public void endSlide() {
        slideEndTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * 设置进度
     * @param progress 进度
     */
    public void setProgress(int progress) {
        pointX = (int) (progress / 100f * (getWidth() - sliderBitmap.getWidth()));
        invalidate();
    }

    /**
     * 获取按缩放比例还原后的滑块横坐标
     * @return 滑块横坐标
     */
    int getPointX() {
        // Converts back to unscaled units, e.g. pointX 120 with scale 2 gives 60; the int cast
        // truncates.
        return (int) (pointX / scale);
    }

    /**
     * 获取进度条的进度
     * @return 进度条的进度
     */
    public int getProgress() {
        // Inverse of setProgress: pointX 120 over a 240 px free width gives 50.
        return (int) (pointX * 100f / (getWidth() - sliderBitmap.getWidth()));
    }

    /**
     * 获取滑动时间
     * @return 滑动时间
     */
    int getSlideTime() {
        return (int) (slideEndTime - slideStartTime);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sliderBitmap == null) {
            return;
        }
        // Drawn after the base image, so the slider sits on top of it.
        canvas.drawBitmap(sliderBitmap, pointX, pointY * scale, null);
    }

    /**
     * 设置横坐标
     *
     * @param pointX 横坐标
     */
    public void setPointX(int pointX) {
        // Values outside 0 up to, but not including, the free track width are ignored rather than
        // clamped, so the slider stays where it was.
        if (pointX >= 0 && pointX < getWidth() - sliderBitmap.getWidth()) {
            this.pointX = pointX;
            invalidate();
        }
    }

    /**
     * 设置纵坐标
     *
     * @param pointY 纵坐标
     */
    public void setPointY(int pointY) {
        // No invalidate here, so the new Y shows on the next redraw.
        this.pointY = pointY;
    }

    /**
     * 设置滑块图片
     *
     * @param bitmap bitmap
     * @param scale 缩放比例
     */
    public void setSliderBitmap(Bitmap bitmap, float scale) {
        // Must be stored before scaling because scaleBitmap reads this field.
        this.scale = scale;
        sliderBitmap = scaleBitmap(bitmap);
    }
}
