/*
 * Runs the QR scan screen. It lays out a preview surface, a viewfinder overlay and an album
 * button, opens the back camera once the preview surface exists, and hands camera decoding to a
 * CaptureActivityHandler. A code can also be read from a picture chosen in PicturePreviewActivity;
 * a PictureDecodeRunnable decodes it on its own thread and reports through onDecodeSuccess or
 * onDecodeFail. A successful decode stops the camera, returns the text under "qr_scan_result" with
 * RESULT_OK and finishes the activity. startScanning dereferences surfaceView, which
 * initSurfaceView assigns, so initData has to have run before onResume.
 */
package com.huawei.weLink.qrcode.ui;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.b.a.k;
import com.huawei.cloudlink.CloudLinkResources;
import com.huawei.cloudlink.widget.toast.ToastHelper;
import com.huawei.weLink.ActivityStack;
import com.huawei.weLink.ExBaseActivity;
import com.huawei.weLink.WeLinkActivity;
import com.huawei.weLink.media.MediaCollection;
import com.huawei.weLink.media.MediaData;
import com.huawei.weLink.media.MediaLoader;
import com.huawei.weLink.media.MediaSelectConfig;
import com.huawei.weLink.media.adapter.AlbumAdapter;
import com.huawei.weLink.media.ui.PicturePreviewActivity;
import com.huawei.weLink.qrcode.camera.CameraManager;
import com.huawei.weLink.qrcode.decoding.CaptureActivityHandler;
import com.huawei.weLink.qrcode.decoding.DecodeListener;
import com.huawei.weLink.qrcode.decoding.PictureDecodeRunnable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import unnamed.ErrorLogHelper;

/**
 * This activity opens the camera and does the actual scanning on a background thread. It draws a viewfinder to help the user place the barcode
 * correctly and returns the decoded text to the caller.
 * 二维码扫码界面
 */
public class CaptureActivity extends ExBaseActivity
        implements SurfaceHolder.Callback, View.OnClickListener, DecodeListener {
    /**
     * Built by initCamera only after the camera driver opens, and handed out by
     * releaseImmersionBar; it stays null until then.
     */
    private CaptureActivityHandler decoder;

    private ViewfinderView viewfinderView;

    /**
     * Passed unchanged, together with characterSet, to the CaptureActivityHandler constructor.
     */
    private Vector<com.b.a.a_2> decodeFormats;

    private String characterSet;

    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether startScanning can open
     * the camera at once or must wait for the surface callback.
     */
    private boolean hasSurface = false;
    /**
     * Set by startScanning and cleared by releaseResources, so releaseResources stops and closes
     * the camera at most once per start.
     */
    boolean scanning = false;
    private SurfaceView surfaceView;
    private TextView rightButton;
    private ArrayList<MediaData.MediaItem> selectedPaths = new ArrayList<MediaData.MediaItem>();
    /**
     * Blocks a second album launch while the picker is open; onActivityResult resets it.
     */
    private boolean pickingPicture = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter onCreate ");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter onResume ");
        startScanning();
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause, and onResume reopens it through startScanning.
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
        // With no surface yet, the callback that startScanning added is removed, so a late
        // surfaceCreated cannot open the camera while the activity is paused.
        if(!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter onPause ");
    }

    @Override
    public void restoreData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter onStop ");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter onDestroy ");
    }

    @Override
    public void releaseResources() {
        ErrorLogHelper.logInfo("CaptureActivity", "CaptureActivity enter clearData isScaning: " + scanning);
        if (scanning) {
            scanning = false;
            CameraManager.getInstance().stopPreview();
            CameraManager.getInstance().closeDriver();
        }
    }

    @Override
    public void initData() {
        CameraManager.init(this);
        initSurfaceView();
    }

    private void initSurfaceView() {
        ErrorLogHelper.logInfo("CaptureActivity", "enter initSurfaceView ");
        setContentView(R.layout.capture_activity_layout);
        surfaceView = findViewById(CloudLinkResources.IdRes.preview_view);
        viewfinderView = findViewById(CloudLinkResources.IdRes.viewfinder_view);
        rightButton = findViewById(CloudLinkResources.IdRes.right_btn);
        rightButton.setText(CloudLinkResources.StringRes.scan_album);
        rightButton.setOnClickListener(this);
        setTitleText(getString(CloudLinkResources.StringRes.scan_title));
    }

    private void startScanning() {
        scanning = true;
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface survived the pause, the camera opens right away; otherwise
        // surfaceCreated opens it once the surface is ready.
        if(hasSurface) {
            initCamera(surfaceHolder, Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder, int cameraId) {
        ErrorLogHelper.logInfo("CaptureActivity", "Main initCamera");
        if(surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // If opening the driver throws, the method returns before creating a decoder, so no camera
        // decoding starts.
        try {
            CameraManager.getInstance().openDriver(surfaceHolder, cameraId);
        } catch(IOException ioe) {
            return;
        } catch(RuntimeException e) {
            return;
        }
        // Push-buffer surfaces were required for camera preview on old Android versions; newer
        // versions ignore this setting.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        decoder = new CaptureActivityHandler(this, decodeFormats, characterSet);
    }

    private void selectPicture() {
        ErrorLogHelper.logInfo("CaptureActivity", "actionSelectPicture");
        pickingPicture = true;
        Intent intent = new Intent(this, PicturePreviewActivity.class);
        intent.putExtra("selectpaths", selectedPaths);
        intent.putExtra("is_video", false);
        intent.putExtra("media_type", "complete");

        // This static setting limits the picker to one image, which matches scanPicture reading
        // only the first entry.
        MediaSelectConfig.maxSelectCount = 1;
        MediaCollection builderCollection = MediaLoader.getInstance().loadMedia(getContentResolver());
        AlbumAdapter adapter = new AlbumAdapter(this, builderCollection, false
                , false);
        // The adapter's item at position 0 is sent as the "directory" extra for the picker to
        // open.
        MediaData.MediaItem item = (MediaData.MediaItem) adapter.getItem(0);
        intent.putExtra("type", "");
        intent.putExtra("directory", item);
        intent.putExtra("picturesend", false);
        // Request code 128 is the one onActivityResult matches to route the result to
        // handleChooseMedia.
        startActivityForResult(intent, 128);
        WeLinkActivity.listener.onStateChanged(false, "");
    }
    private void handleRightButtonClick() {
        ErrorLogHelper.logInfo("CaptureActivity", "Main handleRightButtonClick");
        selectPicture();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ErrorLogHelper.logInfo("CaptureActivity", "hasSurface: " + hasSurface);
        // Repeated surfaceCreated calls are ignored until surfaceDestroyed clears the flag.
        if(!hasSurface) {
            hasSurface = true;
            initCamera(holder, Camera.CameraInfo.CAMERA_FACING_BACK);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        ErrorLogHelper.logInfo("CaptureActivity", " called.");
        // Clearing the flag makes the next startScanning wait for a new surface instead of using
        // this destroyed one.
        hasSurface = false;
    }

    /**
     * Gives callers the overlay view; it is null before initData has run.
     */
    public ViewfinderView initImmersionBar() {
        return viewfinderView;
    }

    /**
     * Gives callers the decoder handler; it is null until initCamera has opened the camera.
     */
    public Handler releaseImmersionBar() {
        return decoder;
    }

    public void refreshViewfinder() {
        if(viewfinderView != null) {
            viewfinderView.clearFrame();
        }
    }

    /**
     * The camera is released before the result is set, so the preview stops before the activity
     * leaves the stack.
     */
    private void handleDecodeSuccess(String url){
        ErrorLogHelper.logInfo("CaptureActivity", "enter doDecodeSuccess ");

        // Close the Camera
        releaseResources();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("qr_scan_result", url);
        setResult(RESULT_OK, resultIntent);
        ActivityStack.getInstance().finishActivity(this);
    }

    /**
     * @param result   The contents of the barcode.
     */
    public void handleDecode(String result, Bitmap barcode ) {
        // A null or empty result is ignored and scanning goes on.
        if (result == null || result.length() == 0) {
            return;
        }
        handleDecodeSuccess(result);
    }

    private void scanPicture(Intent intent) {
        ErrorLogHelper.logInfo("CaptureActivity", "enter scanPicture");
        ArrayList<MediaData.MediaItem> pathList = null;
        try {
            // A missing or wrongly typed extra leaves pathList null, which ends in the "Don't
            // choose picture." log.
            pathList = (ArrayList<MediaData.MediaItem>) intent.getSerializableExtra("selectpaths");
        } catch (Exception e) {
        }

        if (null != pathList && pathList.size() > 0) {
            try {
                // Only the first selected picture is decoded, and on a new thread so the UI thread
                // is not blocked; the runnable reports back through onDecodeSuccess or
                // onDecodeFail.
                String path = pathList.get(0).getPath();
                Thread thread = new Thread(new PictureDecodeRunnable(path, CaptureActivity.this));
                thread.start();
            } catch (Exception e) {
                ErrorLogHelper.logError("CaptureActivity", "Exception: " + e.toString());
            }
        } else {
            ErrorLogHelper.logDebug("CaptureActivity", "Don't choose picture.");
        }
    }

    public void handleChooseMedia(Intent intent){
        ErrorLogHelper.logDebug("CaptureActivity", "run in handleChooseMedia");
        // A picker that returns no data, for example when the user backs out, ends here.
        if (null == intent) {
            ErrorLogHelper.logDebug("CaptureActivity", "data is null");
            return;
        }
        try {
            // Video selections carry no code to scan and are dropped.
            boolean isVideo = intent.getBooleanExtra("is_video", false);
            if (isVideo) {
                return;
            }
        } catch (Exception e) {
            ErrorLogHelper.logError("CaptureActivity", "Exception: " + e.toString());
        }
        scanPicture(intent);
    }

    @Override
    public void onBackPressed() {
        ErrorLogHelper.logInfo("CaptureActivity", " onBackPressed.");
        releaseResources();
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == CloudLinkResources.IdRes.right_btn) {
            // Clicks that arrive while the picker is open are ignored, so only one picker is
            // launched at a time.
            if (pickingPicture) {
                return;
            }
            handleRightButtonClick();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The flag is reset before the request code is checked, so any result re-enables the album
        // button.
        pickingPicture = false;
        if (requestCode == 128) {
            handleChooseMedia(data);
        }
    }

    @Override
    public void onDecodeSuccess(k result) {
        // The decode result is turned into text with toString and then returned in the same way as
        // a camera scan.
        handleDecodeSuccess(result.toString());
        this.finish();
    }

    @Override
    public void onDecodeFail(int fail, String message) {
        ErrorLogHelper.logError("CaptureActivity", "decode fail ");
        // The toast is shown on the main thread, so the caller's thread, such as the picture
        // decode thread, returns at once.
        runOnUiThread(() -> new ToastHelper().showToast(this, 2000,
                "\u672a\u53d1\u73b0\u4e8c\u7ef4\u7801/\u6761\u7801\n  \u8bf7\u5c1d\u8bd5\u7ee7\u7eed\u626b\u63cf",
                0, ""));
    }
}
