/*
 * Draws a slider puzzle piece over an image and reports where the user let go. setSliderBitmap
 * must come first, because onSlideStart and moveSlider read the piece's width. Next come
 * onSlideStart, moveSlider with 0–100 progress, and onSlideEnd, which times the drag and sends the
 * offset and duration through requestVerifyCode.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.PrivateSdkApi;

public class PictureVertifyView extends AppCompatImageView {
    private Bitmap sliderBitmap;
    private Paint paint;

    private int sliderX = 0;
    private int pointY = 0;
    private long startTime;
    private long endTime;
    private float sliderScale = 2;

    public PictureVertifyView(Context context) {
        this(context, null);
    }

    public PictureVertifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureVertifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void requestVerifyCode() {
        // sliderX is in scaled pixels, so dividing by sliderScale gives source units: 250 at scale
        // 2 sends 125. The second argument is the drag time in milliseconds from start to end.
        PrivateSdkApi.getConfMgrApi().requestVerifycode2((int) (sliderX/sliderScale), (int)(endTime-startTime), new SdkCallback<Void>(){
            @Override
            public void onFailed(SDKERR errorCode) {
            }

            @Override
            public void onSuccess(Void result) {
            }
        });
    }

    public void onSlideStart(int sliderStartX) {
        startTime = System.currentTimeMillis();
        // Progress is a percentage of the track, which is the view width minus the piece width, so
        // the piece stays inside the view. For example, 50 on a 600px view with a 100px piece
        // gives 0.5 × 500 = 250.
        sliderX = (int) (sliderStartX / 100f * (getWidth() - sliderBitmap.getWidth()));
        invalidate();
    }

    public void moveSlider(int sliderProcess) {
        sliderX = (int) (sliderProcess / 100f * (getWidth() - sliderBitmap.getWidth()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sliderBitmap != null) {
            // pointY is in source units and is scaled when drawn: 40 at scale 2 draws at y 80.
            canvas.drawBitmap(sliderBitmap, sliderX, pointY * sliderScale, paint);
        }
    }

    public void onSlideEnd(){
        endTime= System.currentTimeMillis();
        requestVerifyCode();
        invalidate();
    }

    public void setPointY(int pointY) {
        this.pointY = pointY;
    }

    private Bitmap scaleBitmap(Bitmap origin) {
        float ratio = sliderScale;
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        // Both axes use sliderScale, so a 50×50 bitmap at scale 2 becomes 100×100.
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    public void setSliderBitmap(Bitmap bitmap,float sliderScale){
        // The scale is stored before scaleBitmap runs, because scaleBitmap reads this field.
        this.sliderScale = sliderScale;
        this.sliderBitmap = scaleBitmap(bitmap);
    }
}
