/*
 * Runs a QR scan screen. A camera scanner view is bounded by the framing rectangle from
 * CameraFramingManager, and ViewfinderView draws over it; an album button picks one image and
 * passes it to ImageScanTask. A successful decode arrives through onErrorReceived, which stores
 * the text and finishes the activity, and onStop then posts it as a QrCodeResultEvent. Failures
 * arrive through onEventReceived, which reports them and shows a retry toast except for camera
 * failures. onStart turns off a running meeting camera and then starts the scanner a second later;
 * onStop cancels that delayed start and posts ToggleState(true) when the config flag set in
 * onStart is on.
 */
package com.huawei.hwmqrcode;

import com.huawei.CloudLink.R;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.CameraFramingManager;
import unnamed.ConfMessageHandler;
import unnamed.ImageItem;
import unnamed.ImagePicker;
import unnamed.DrawableResourceIds;
import unnamed.ResourceIds3;
import unnamed.ErrorLogHelper;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventCallback;
import unnamed.FailureCallback;
import unnamed.HwmconfStringIds;
import unnamed.ImageScanTask;
import unnamed.LanguageUtil;
import unnamed.PermissionCallback;
import unnamed.PermissionChecker3;
import unnamed.PermissionUtil;
import unnamed.QrCodeResultEvent;
import unnamed.ToastHelper;
import unnamed.ToggleState;
import unnamed.UtReporter;
import unnamed.ViewIds2;

public class CaptureActivity extends BaseActivity implements EventCallback {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    private RemoteView remoteView;
    private ViewfinderView viewfinderView;
    /**
     * Bundle stored by restoreView and passed to the scanner's onCreate in initView; it is null if
     * restoreView has not stored one by then.
     */
    private Bundle mSavedInstanceState;
    /**
     * Decoded text waiting to be delivered. It is set on success, then posted and cleared in
     * onStop, so each result goes out once.
     */
    private String mScanResult;
    /**
     * Pending delayed scanner start from onStart, kept so onStop can cancel it if the activity
     * stops within the one-second delay.
     */
    private Runnable mStartScanRunnable;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_capture;
    }

    public void refreshViewfinder() {
        if (viewfinderView != null) {
            viewfinderView.refresh();
        }
    }

    @Override
    protected void logDestroy() {
        // Dropping the reference after onDestroy makes the null checks in the lifecycle methods
        // and in the delayed start runnable skip the scanner from then on.
        if (null != remoteView) {
            remoteView.onDestroy();
            remoteView = null;
        }
        CameraFramingManager.getInstance(getApplicationContext()).clearFramingRect();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        initNavigationBar(getString(HwmconfStringIds.hwmconf_scan), DrawableResourceIds.hwmconf_capture_album);
        if (null != navigationBar) {
            setNavigationBarBackgroundColor(R.color.hwmconf_black_60);

            // 将根布局的margin置为0
            View containerView = getWindow().getDecorView().findViewById(android.R.id.content);
            // The cast assumes the content view's first child has margin layout params; any other
            // params type throws here.
            ViewGroup rootNestedView = (ViewGroup) containerView;
            View rootView = rootNestedView.getChildAt(0);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
            mlp.setMargins(0, 0, 0, 0);
            rootView.setLayoutParams(mlp);

            TextView backText = findViewById(ViewIds2.navigatin_back_txt);
            backText.setTextColor(Color.WHITE);
            View backImag = findViewById(ViewIds2.navigation_back_btn);
            Drawable tintDrawable = getDrawable(ResourceIds3.hwmconf_ic_back);
            if (tintDrawable != null) {
                // mutate gives this drawable its own state, so tinting it white leaves other users
                // of the same resource unchanged.
                Drawable tempDrawable = tintDrawable.mutate();
                tempDrawable.setTint(Color.WHITE);
                backImag.setBackground(tempDrawable);
            }
        }
    }

    @Override
    public void onEventReceived(int type, String msg) {
        ErrorLogHelper.logWarning(TAG, "type:" + type + ", reason:" + msg);
        String scanTypeStr = type == 1 ? "PhotoScanType" : "CameraScanType";
        UtReporter.getReporter().reportEvent(scanTypeStr, null, "fail");
        // Camera failures (type 2), such as a callback with no readable result, are reported but
        // show no toast; every other type shows the retry toast.
        if (type == 2) {
            return;
        }
        ToastHelper.getInstance().setText(this.getString(HwmconfStringIds.hwmconf_scan_qr_code_again))
                .setOffsetY(1)
                .setContext(this)
                .show();
    }

    @Override
    public void parseIntentExtras(Bundle extras) {

    }

    @Override
    public void initView() {
        FrameLayout mFrameLayout = (FrameLayout) findViewById(ViewIds2.hwmconf_custom_scan_view);
        viewfinderView = findViewById(ViewIds2.viewfinder_view);
        // The same framing rectangle bounds the scan area here and marks the clear window in
        // ViewfinderView, so the two line up.
        Rect rect = CameraFramingManager.getInstance(getApplicationContext()).getFramingRect();
        RemoteView.Builder builder = new RemoteView.Builder().setContext(this)
                .setBoundingBox(rect)
                .setFormat(0x1FFF);
        remoteView = builder.build();
        remoteView.onCreate(mSavedInstanceState);
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first result is used. A null or empty array, a null first entry or
                // blank text counts as a camera failure.
                if (result == null || result.length <= 0 || result[0] == null ||
                        TextUtils.isEmpty(result[0].getOriginalValue())) {
                    onEventReceived(2, " Customized View Mode scan failed ");
                    return;
                }
                // Success path: the decoded text goes to onErrorReceived as a camera (type 2)
                // result.
                onErrorReceived(2, result[0].getOriginalValue());
            }
        });
        mFrameLayout.addView(remoteView);
        refreshViewfinder();
    }

    @Override
    protected void onNavigationBarConfirmClicked() {
        // The album button needs storage permission; if it is granted after the request, the
        // request callback opens the picker.
        if (hasPermission()) {
            showImagePicker();
        } else {
            requestPermission();
        }
    }

    @Override
    protected void onPause() {
        // The shared framing rectangle is cleared before pausing; logDestroy and releaseCache
        // clear it as well.
        CameraFramingManager.getInstance(getApplicationContext()).clearFramingRect();
        super.onPause();
        if (remoteView != null) {
            remoteView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (remoteView != null) {
            remoteView.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean isOpenCamera = false;
        // This runs only with no meeting or a video meeting. If the meeting camera is on, the flag
        // is set true and openCamera(false) is called; if it is off, the flag is set false. In an
        // audio meeting the flag keeps its previous value.
        if (meetingInfo == null || meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO) {
            if (NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
                ConfUIConfig.getInstance().setSpeakerOn(true);
                isOpenCamera = true;
                NativeSDK.getDeviceMgrApi().openCamera(false); // 关闭摄像机
            } else {
                ConfUIConfig.getInstance().setSpeakerOn(false);
            }
        }
        if (remoteView != null) {
            // When the camera was just turned off, the scanner start waits 1000 ms on the shared
            // handler. The runnable checks remoteView again because logDestroy may have cleared it
            // by then.
            if (isOpenCamera) {
                // 关闭摄像头后延迟启动扫码
                mStartScanRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (remoteView != null) {
                            remoteView.onStart();
                        }
                    }
                };
                ConfMessageHandler.getInstance().getHandler().postDelayed(mStartScanRunnable, 1000);
            } else {
                remoteView.onStart();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removing the pending start keeps remoteView.onStart from running after the activity has
        // stopped.
        if (mStartScanRunnable != null) {
            ConfMessageHandler.getInstance().getHandler().removeCallbacks(mStartScanRunnable);
            mStartScanRunnable = null;
        }
        if (remoteView != null) {
            remoteView.onStop();
        }
        // Reads the flag that onStart set and posts ToggleState(true) to subscribers when it is
        // true.
        if (ConfUIConfig.getInstance().isSpeakerOn()) {
            EventBus.getDefault().post(new ToggleState(true));
        }

        // Example: scanning text abc sets mScanResult to abc. finish leads to this stop, which
        // posts QrCodeResultEvent(abc) and clears the field, so a later stop posts nothing.
        if (!TextUtils.isEmpty(mScanResult)) {
            EventBus.getDefault().post(new QrCodeResultEvent(mScanResult));
            mScanResult = null;
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        super.restoreView(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onErrorReceived(int type, String detailError) {
        // Every call is counted as a success; type 1 is reported as a photo scan and other types
        // as a camera scan.
        String scanTypeStr = type == 1 ? "PhotoScanType" : "CameraScanType";
        UtReporter.getReporter().reportEvent(scanTypeStr, null, "success");
        mScanResult = detailError;
        // runOnUiThread runs releaseCache at once when already on the UI thread and queues it
        // otherwise; finish is called without waiting for it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                releaseCache();
            }
        });
        finish();
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onPointerCaptureChanged(boolean p0) {
    }

    private void releaseCache() {
        CameraFramingManager.getInstance(getApplicationContext()).clearFramingRect();
    }

    private boolean hasPermission() {
        return PermissionChecker3.hasPermissionsSafe(this, PermissionUtil.getStoragePermissionName());
    }

    private void requestPermission() {
        final String permission = PermissionUtil.getStoragePermissionName();
        int requestCode = PermissionUtil.getStorageRequestCode();
        PermissionUtil.requestPermission(this, permission, requestCode, new PermissionCallback(){
            @Override
            public void onGrant() {
                CaptureActivity.this.showImagePicker();
            }

            @Override
            public void onDeny() {
                // A denial is only logged and the picker does not open.
                ErrorLogHelper.logFatal(TAG, "permission denied：" + permission);
            }
        });
    }

    private void showImagePicker() {
        // The picker allows a single image with no camera entry and uses the saved app language.
        ImagePicker imagePicker = new ImagePicker.Builder(this).setLanguage(LanguageUtil.getSavedLanguage(this))
                .setShowCamera(false)
                .setMaxCount(1)
                .setConfirmText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_complete))
                .setCallback(new FailureCallback() {
                    @Override
                    public void onFailed(int code, String reason) {
                        ErrorLogHelper.logWarning(TAG, "pick image fail");
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The success result is cast without a check to a list of ImageItem.
                        handlePickedImages((List<ImageItem>) result);
                    }

                    public void handlePickedImages(List<ImageItem> images) {
                        ErrorLogHelper.logError(TAG, "picker image  result size:" + images.size());
                        // Only the first picked image is decoded, and an empty list does nothing.
                        if (images.size() > 0) {
                            ImageItem image = images.get(0);
                            CaptureActivity.this.decodeImage(image.getPath());
                        }
                    }
                }).build();
        imagePicker.show();
    }

    private void decodeImage(String path) {
        ImageScanTask task = new ImageScanTask(this, path, this);
        UtReporter.getInstance().start(task);
    }
}
