/*
 * onCreate builds the view in code. The preview surface's callbacks open the camera when the
 * surface is created and release it when the surface is destroyed. A shutter press takes one
 * picture; its callback writes the JPEG, records it and finishes. onDestroy posts the event only
 * while finishing, and the list holds a picture only if the save succeeded.
 */
package com.huawei.hwmmediapicker.media.takecamera;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogHelper;
import unnamed.ImageFileHelper;
import unnamed.ImageItem;
import unnamed.TakePictureEvent;

/**
 * The in-app camera that CameraCaptureLauncher opens when no camera app takes the picture: a
 * preview of the back camera and one button that takes the picture. The picture is saved as a
 * JPEG in the cache folder and posted as a TakePictureEvent; leaving without one posts an empty
 * list.
 */
public class TakeCameraActivity extends Activity implements SurfaceHolder.Callback {
    private static final String TAG = "TakeCameraActivity";

    private Camera camera;

    /**
     * Blocks a second shutter press while a capture is pending; releaseCamera resets it.
     */
    private boolean capturing;

    private final List<ImageItem> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        root.addView(preview);
        Button shutter = new Button(this);
        shutter.setText(R.string.hwmconf_mine_take_picture);
        shutter.setOnClickListener(v -> takePicture());
        root.addView(shutter, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // Optional tip toast; a tipDuration above 0 makes it long.
        String tip = getIntent().getStringExtra("tipText");
        if (!TextUtils.isEmpty(tip)) {
            Toast.makeText(this, tip, getIntent().getIntExtra("tipDuration", 0) > 0
                    ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // With no argument this opens the first back-facing camera and returns null if there
            // is none; finishing then posts an empty list.
            camera = Camera.open();
            if (camera == null) {
                finish();
                return;
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            ErrorLogHelper.logWarning(TAG, "camera open failed: " + e);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is released whenever the surface goes, and reopened by surfaceCreated if the
        // surface comes back.
        releaseCamera();
    }

    private void takePicture() {
        if (camera == null || capturing) {
            return;
        }
        capturing = true;
        camera.takePicture(null, null, (data, cam) -> {
            String path = ImageFileHelper.createTempFilePath("jpg");
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(data);
                // Recorded only after the write succeeds; on IOException the screen still
                // finishes, with an empty list.
                pictures.add(new ImageItem(path));
            } catch (IOException e) {
                ErrorLogHelper.logWarning(TAG, "picture not saved: " + e);
            }
            finish();
        });
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
            // Reset so that a camera opened later can take a picture again.
            capturing = false;
        }
    }

    @Override
    protected void onDestroy() {
        // The camera is freed before the result is posted.
        releaseCamera();
        if (isFinishing()) {
            // isFinishing is false when the activity is recreated for a configuration change, so
            // no event is posted then.
            EventBus.getDefault().post(new TakePictureEvent(pictures));
        }
        super.onDestroy();
    }
}
