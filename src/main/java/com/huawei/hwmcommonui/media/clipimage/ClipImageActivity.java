/*
 * Lets the user pan and pinch-zoom a picture behind a fixed ImageClipView frame, then saves the
 * framed part as a JPEG and returns its Uri as the activity result. initData reads the source Uri
 * and the output size. initViews waits for the first layout, then initImage fits and centres the
 * bitmap through the shared matrix. The touch listener edits that matrix starting from
 * savedMatrix, startPoint and midPoint. The confirm button crops the ImageView's drawing cache to
 * the clip rect, scales it using distSize for both width and height, and writes it to the cache
 * directory.
 */
package com.huawei.hwmcommonui.media.clipimage;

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

import base.commonui.res.R;

import com.huawei.hwmcommonui.media.util.BitmapUtil;
import com.huawei.hwmcommonui.media.util.UriUtil;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import unnamed.ErrorLogHelper;

public class ClipImageActivity extends BaseActivity {
    private static final String TAG = ClipImageActivity.class.getSimpleName();
    private ImageClipView clipView;
    private Uri imageUri;
    private ImageView imageView;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    // 0: none, 1: drag, 2: zoom
    private int mode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger distance at the start of a pinch; zoom factors are measured against it.
     */
    private float oldDistance = 1.0f;
    /**
     * Passed to BitmapUtil.zoomBitmap as both the width and the height of the saved crop; it is 0
     * when the bundle lacks distSize.
     */
    private int distSize;
    private View.OnTouchListener touchListener = (view, event) -> {
        ImageView touchedView = (ImageView) view;
        // Masking with 0xff keeps the action code without the pointer index: 0 is down, 1 up, 2
        // move, 3 cancel, and 5 and 6 are a second pointer going down and up.
        switch (event.getAction() & 0xff) {
            case 0:
                // Each gesture starts from a copy of the matrix, so moves are applied to the start
                // state instead of stacking on each other.
                ClipImageActivity.this.savedMatrix.set(ClipImageActivity.this.matrix);
                ClipImageActivity.this.startPoint.set(event.getX(), event.getY());
                ClipImageActivity.this.mode = 1;
                break;
            case 1:
                ClipImageActivity.this.mode = 0;
                view.performClick();
                break;
            case 2:
                if (ClipImageActivity.this.mode != 2) {
                    if (ClipImageActivity.this.mode == 1) {
                        ClipImageActivity.this.matrix.set(ClipImageActivity.this.savedMatrix);
                        // The drag offset is the total distance from the down point. For example,
                        // down at (100,200) and a move to (130,170) translates by (30,-30).
                        ClipImageActivity.this.matrix.postTranslate(event.getX() - ClipImageActivity.this.startPoint.x,
                            event.getY() - ClipImageActivity.this.startPoint.y);
                        break;
                    }
                } else {
                    float spacing = ClipImageActivity.this.spacing(event);
                    // Distances of 10 px or less are ignored, which skips jitter and near-zero
                    // factors.
                    if (spacing > 10.0f) {
                        ClipImageActivity.this.matrix.set(ClipImageActivity.this.savedMatrix);
                        // Example: fingers that began 200 px apart and are now 300 px apart scale
                        // the saved matrix by 1.5 around the midpoint fixed at the start of the
                        // pinch.
                        float f = spacing / ClipImageActivity.this.oldDistance;
                        ClipImageActivity.this.matrix.postScale(f, f, ClipImageActivity.this.midPoint.x, ClipImageActivity.this.midPoint.y);
                        break;
                    }
                }
                break;
            case 3:
            case 4:
            default:
                break;
            case 5:
                ClipImageActivity activity = ClipImageActivity.this;
                activity.oldDistance = activity.spacing(event);
                // Zoom mode only starts when the fingers are more than 10 px apart, which also
                // keeps oldDistance clear of zero for the division in the move case.
                if (ClipImageActivity.this.oldDistance > 10.0f) {
                    ClipImageActivity.this.savedMatrix.set(ClipImageActivity.this.matrix);
                    ClipImageActivity currentActivity = ClipImageActivity.this;
                    currentActivity.calcMidPoint(currentActivity.midPoint, event);
                    ClipImageActivity.this.mode = 2;
                    break;
                }
                break;
            case 6:
                // After one finger lifts, the other no longer drags until a new down event sets
                // mode 1.
                ClipImageActivity.this.mode = 0;
                break;
        }
        // Applied after every event. Returning true keeps the view receiving the rest of the
        // gesture.
        touchedView.setImageMatrix(ClipImageActivity.this.matrix);
        return true;
    };

    private Uri saveCroppedImage() throws IOException {
        OutputStream stream;
        Bitmap zoomedCropBitmap = getZoomedCropBitmap();
        if (zoomedCropBitmap == null) {
            throw new IOException("crop bitmap unavailable");
        }
        // A timestamp in the name gives each save its own file in the app cache directory.
        Uri uri = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
        if (!(uri == null || (stream = getContentResolver().openOutputStream(uri)) == null)) {
            try {
                // Written as JPEG at quality 90; the finally block closes the stream even when
                // compress throws.
                zoomedCropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            } finally {
                stream.close();
            }
        }
        return uri;
    }

    private Bitmap getZoomedCropBitmap() {
        // The drawing cache captures what the ImageView shows with the current matrix, so the crop
        // follows the user's pan and zoom.
        this.imageView.setDrawingCacheEnabled(true);
        this.imageView.buildDrawingCache();
        Rect clipRect = this.clipView.getClipRect();
        Bitmap bitmap = null;
        Bitmap clippedBitmap = null;
        try {
            // createBitmap throws when the clip rect reaches outside the cached bitmap. The catch
            // then leaves bitmap null, and saveCroppedImage turns that into an IOException.
            clippedBitmap = Bitmap.createBitmap(this.imageView.getDrawingCache(), clipRect.left, clipRect.top, clipRect.width(), clipRect.height());
            bitmap = BitmapUtil.zoomBitmap(clippedBitmap, this.distSize, this.distSize);
        } catch (Exception e) {
            ErrorLogHelper.logError(TAG, "[getZoomedCropBitmap]: " + e.toString());
        }
        if (clippedBitmap != null) {
            // The intermediate crop is recycled and the cache destroyed whether or not the zoom
            // step succeeded, freeing their memory.
            clippedBitmap.recycle();
        }
        this.imageView.destroyDrawingCache();
        return bitmap;
    }

    private void initImage() {
        float f;
        Uri uri = this.imageUri;
        if (uri != null) {
            String path = UriUtil.getPath(this, uri);
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapUtil.decodeBitmap(path, 1280, 720);
                if (bitmap != null) {
                    // A landscape bitmap fits the view width but is scaled at least enough to fill
                    // the clip rect's height. For example, view width 1080, bitmap 1280×720 and
                    // clip height 900 give 0.84 against 1.25, so 1.25 is used. Portrait and square
                    // bitmaps just fit the view width.
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        f = ((float) this.imageView.getWidth()) / ((float) bitmap.getWidth());
                        float height = ((float) this.clipView.getClipRect().height()) / ((float) bitmap.getHeight());
                        if (f < height) {
                            f = height;
                        }
                    } else {
                        f = ((float) this.imageView.getWidth()) / ((float) bitmap.getWidth());
                    }
                    this.matrix.postScale(f, f);
                    // Centres the scaled bitmap as half the view minus half the scaled size,
                    // truncated to int. With a factor of 1.25, a width of 1600 in a 1080 view
                    // gives -260 horizontally.
                    this.matrix.postTranslate(((this.imageView.getWidth() / 2) - ((int) ((((float) bitmap.getWidth()) * f) / 2.0f))), ((this.imageView.getHeight() / 2) - ((int) ((((float) bitmap.getHeight()) * f) / 2.0f))));
                    this.imageView.setScaleType(ImageView.ScaleType.MATRIX);
                    this.imageView.setImageMatrix(this.matrix);
                    this.imageView.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Reads pointers 0 and 1, so it is only called on pointer-down and in zoom mode, where a
     * second finger is present.
     */
    private float spacing(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((dx * dx) + (dy * dy)));
    }

    private void calcMidPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    @Override
    public void initData(Bundle bundle) {
        // getInt gives 0 when distSize is absent. The uri may be null, in which case initImage
        // shows nothing.
        this.distSize = bundle.getInt("distSize");
        this.imageUri = (Uri) bundle.get("uri");
    }

    @Override
    public void initExtras() {
    }

    @Override
    public void initTitleBar() {
        initStatusBar();
        setStatusBarColor(R.color.color_black);
        View backView = findViewById(R.id.left_layout);
        View confirmView = findViewById(R.id.right_btn);
        backView.setOnClickListener(view -> onBackPressed());
        confirmView.setOnClickListener(view -> {
            // On success the result is RESULT_OK (-1) with the file Uri. On IOException no result
            // is set, and the finally block leaves the screen either way.
            try {
                Uri croppedUri = ClipImageActivity.this.saveCroppedImage();
                Intent intent = new Intent();
                intent.setData(croppedUri);
                ClipImageActivity.this.setResult(-1, intent);
            } catch (IOException e) {
                ErrorLogHelper.logError(ClipImageActivity.TAG, "clip image io error");
            } finally {
                ClipImageActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void initViews() {
        this.imageView = (ImageView) findViewById(R.id.iv_pic);
        this.clipView = (ImageClipView) findViewById(R.id.clip_view);
        this.imageView.setOnTouchListener(this.touchListener);
        // The clip rect and view sizes are only known after the first layout pass
        this.clipView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes do not re-run initImage and post-scale the
                // matrix again.
                ClipImageActivity.this.clipView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ClipImageActivity.this.initImage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.comui_activity_cropimage;
    }

    @Override
    public void onDestroyed() {
    }
}
