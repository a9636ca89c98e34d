/*
 * Lets the user pan and pinch-zoom an image under a fixed circular overlay, then saves the area
 * inside the overlay's bounding square as a JPEG. parseIntentExtras supplies the image Uri and the
 * output size. initView waits for the clip view's first layout, then loadAndFitImage decodes,
 * scales and centers the bitmap through imageMatrix. Touch handling rebuilds imageMatrix from a
 * snapshot taken at each gesture start. On confirm, the drawn pixels under the clip rectangle are
 * cut out, resized to a clipSize square, written to the cache directory and returned as the result
 * Uri.
 */
package com.huawei.hwmmediapicker.media.clipimage;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import unnamed.ViewIds3;
import unnamed.ErrorLogHelper;
import unnamed.BitmapUtils;
import unnamed.UriPathUtils;

public class ClipImageActivity extends BaseActivity {

    private static final String TAG = "ClipImageActivity";

    private ImageView imageView;
    private ImageClipView clipView;

    /**
     * imageMatrix is the live transform on the image view; savedMatrix is its copy taken when the
     * current drag or pinch began.
     */
    private Matrix imageMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private int touchMode = 0; // 0空闲; 1单点; 2多点
    private PointF downPoint = new PointF();
    private PointF midPoint = new PointF();
    private float oldDistance = 1f;

    private Uri imageUri;
    private int clipSize;

    private View.OnTouchListener touchListener = (view, ev) -> ClipImageActivity.this.onImageTouch(view, ev);

    private float computeSpacing(MotionEvent ev) {
        float x = ev.getX(0) - ev.getX(1);
        float y = ev.getY(0) - ev.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void computeMidPoint(PointF p, MotionEvent ev) {
        float x = ev.getX(0) + ev.getX(1);
        float y = ev.getY(0) + ev.getY(1);
        p.set(x / 2, y / 2);
    }

    private Uri saveCroppedImage() throws IOException {
        Bitmap imgZoomed = getZoomedCropBitmap();
        // A failed crop returns null without writing a file. An IOException from opening or
        // writing the stream goes to the caller.
        if (imgZoomed == null) {
            return null;
        }

        File clippedImgFile = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
        Uri clippedImgUri = Uri.fromFile(clippedImgFile);

        if (clippedImgUri != null) {
            try (OutputStream os = getContentResolver().openOutputStream(clippedImgUri)) {
                if (os != null) {
                    imgZoomed.compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
            }
        }

        return clippedImgUri;
    }

    private Bitmap getZoomedCropBitmap() {
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        // The clip view's rectangle is used directly as image view pixel coordinates, so the crop
        // takes whatever is currently drawn there, including pan and zoom.
        Rect r = clipView.getClipRect();

        Bitmap result = null, bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(imageView.getDrawingCache()
                    , r.left, r.top, r.width(), r.height());
            result = BitmapUtils.resizeBitmap(bitmap, clipSize, clipSize);
        } catch (Exception e) {
            ErrorLogHelper.logWarning(TAG, "[getZoomedCropBitmap]: " + e.toString());
        }

        if (bitmap != null) {
            bitmap.recycle();
        }
        imageView.destroyDrawingCache();

        return result;
    }

    private void loadAndFitImage() {
        if (this.imageUri == null) {
            return;
        }

        String path = UriPathUtils.getPath(this, this.imageUri);
        if (TextUtils.isEmpty(path)) {
            return;
        }

        Bitmap bitmap = BitmapUtils.decodeSampledFile(path, 1280, 1280 / 16 * 9);
        if (bitmap == null) {
            return;
        }

        float scale;

        // Example with both views 1080 wide, a clip rect 960 high and a 1280x720 image. Fitting
        // the width gives 0.84375, which would leave the image about 607 high, so the scale rises
        // to 960/720 ≈ 1.333 and the image becomes about 1707x960, covering the clip height.
        if (bitmap.getWidth() > bitmap.getHeight()) { // 横屏照片，宽度匹配控件且至少铺满裁剪框高度
            scale = 1.0f * imageView.getWidth() / bitmap.getWidth();
            float minimumScaleToFitHeight = 1.0f * clipView.getClipRect().height() / bitmap.getHeight();
            if (scale < minimumScaleToFitHeight) {
                scale = minimumScaleToFitHeight;
            }
        } else { // 竖屏照片，宽度匹配控件宽度
            // Portrait or square images only match the width; their scaled height is then at least
            // the view width.
            scale = 1.0f * imageView.getWidth() / bitmap.getWidth();
        }

        imageMatrix.postScale(scale, scale);

        int midXTarget = imageView.getWidth() / 2;
        int midYTarget = imageView.getHeight() / 2;

        int halfImgWidth = (int) (bitmap.getWidth() * scale / 2);
        int halfImgHeight = (int) (bitmap.getHeight() * scale / 2);

        // Offsets that put the scaled image's center on the view center. With the 1707-wide image
        // in a 1080 view, initToX is about 540 - 853 = -313, so the image overhangs both sides.
        int initToX = midXTarget - halfImgWidth;
        int initToY = midYTarget - halfImgHeight;
        imageMatrix.postTranslate(initToX, initToY); // 移动image到指定点

        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(imageMatrix);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mediapicker_comui_activity_cropimage;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        imageView = findViewById(ViewIds3.iv_pic);
        clipView = findViewById(ViewIds3.clip_view);

        imageView.setOnTouchListener(touchListener);

        // Loading waits for the first global layout so both views report real sizes. The listener
        // removes itself so it runs once, and post defers the load to a later message.
        clipView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        clipView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        clipView.post(() -> loadAndFitImage());
                    }
                }
        );
    }

    @Override
    public void initListeners() {
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_color_black);

        View cancel = findViewById(ViewIds3.left_layout);
        View confirm = findViewById(ViewIds3.right_btn);

        cancel.setOnClickListener((v) -> ClipImageActivity.this.onCancelClick(v));
        confirm.setOnClickListener((v) -> ClipImageActivity.this.onConfirmClick(v));
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            // distSize becomes clipSize, the edge length of the saved square. Missing keys leave 0
            // and null.
            this.clipSize = bundle.getInt("distSize");
            this.imageUri = (Uri) bundle.get("uri");
        }
    }

    private void onCancelClick(View v) {
        onBackPressed();
    }

    private void onConfirmClick(View v) {
        try {
            Uri clippedUri = saveCroppedImage();

            Intent data = new Intent();
            // A null Uri from a failed crop still gives RESULT_OK, with no data Uri. After an
            // IOException no result is set.
            data.setData(clippedUri);

            setResult(RESULT_OK, data);
        } catch (IOException e) {
            ErrorLogHelper.logWarning(TAG, "clip image io error");
        } finally {
            super.onBackPressed();
        }
    }

    private boolean onImageTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from a snapshot, so later moves are applied relative to it
                // instead of piling up per event.
                this.savedMatrix.set(this.imageMatrix);
                this.downPoint.set(event.getX(), event.getY());

                this.touchMode = 1;
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch stops all movement until the next down event; the
                // remaining finger does not pan.
                this.touchMode = 0;
                break;

            case MotionEvent.ACTION_UP:
                this.touchMode = 0;
                v.performClick();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDistance = this.computeSpacing(event);

                // Pointers closer than 10 px are not treated as a pinch, which also keeps
                // oldDistance well above zero for the division in ACTION_MOVE.
                if (oldDistance > 10f) { // 两点间的距离大于10则开始缩放
                    this.savedMatrix.set(this.imageMatrix);
                    this.computeMidPoint(this.midPoint, event); // 取两点中点
                    this.touchMode = 2;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (this.touchMode == 2) { // 缩放
                    float newDistance = this.computeSpacing(event);

                    if (newDistance > 10f) {
                        imageMatrix.set(this.savedMatrix);
                        // For example, fingers 200 px apart at the start and 300 px apart now give
                        // 1.5, applied around the starting midpoint.
                        float scale = newDistance / oldDistance;
                        imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                } else if (touchMode == 1) { // 平移
                    imageMatrix.set(this.savedMatrix);
                    // Offset from the down point: a down at (100,200) and a current point of
                    // (130,180) move the snapshot by (30,-20).
                    float xOffset = event.getX() - this.downPoint.x;
                    float yOffset = event.getY() - this.downPoint.y;

                    imageMatrix.postTranslate(xOffset, yOffset);
                }

                break;
        }

        view.setImageMatrix(this.imageMatrix);
        return true;
    }

}
