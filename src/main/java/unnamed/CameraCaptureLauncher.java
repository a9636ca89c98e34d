/*
 * Opens a camera capture screen after checking runtime permissions, then reports the first
 * captured media item or an error code to a callback. The Builder gathers the activity, camera
 * mode, tip text, callback and event key, and building the launcher writes the event key into the
 * shared SettingsStore. open() checks permissions first, then starts TakeCameraActivity and
 * registers a TakePictureListener on the default EventBus. The bus later delivers a
 * TakePictureEvent to that listener on the main thread. Errors reach the callback as -3 when
 * permissions are missing and -2 when no media comes back.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.huawei.hwmmediapicker.media.takecamera.TakeCameraActivity;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 入口调用类
 */
public class CameraCaptureLauncher {

    private final Activity activity;

    private final CameraConfig.Mode mode;

    private final FailureCallback callback;

    private final String tipText;

    private final int duration;

    private CameraCaptureLauncher(Builder builder) {
        this.activity = builder.activity;
        this.mode = builder.mode;
        this.duration = builder.duration;
        this.tipText = builder.tipText;
        this.callback = builder.callback;
        // Building the launcher writes to the SettingsStore singleton right away, so the event key
        // must be set on the Builder before build() is called, and each build overwrites the
        // previous value.
        SettingsStore.getInstance().setValue(builder.eventKey);
    }

    private boolean hasCameraPermission() {
        // The image permission set is chosen only when both the app's target SDK and the running
        // OS are Android 13 (TIRAMISU) or newer; any other combination falls back to the
        // external-storage pair.
        if(activity != null && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
               && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionUtils2.hasAllPermissions(activity, new String[]{
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.CAMERA});
        }
        return PermissionUtils2.hasAllPermissions(activity,
            new String[]{ Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE });
    }

    private void launchCamera() {
        // The mode, tip text and duration travel as extras under the keys "cameraMode", "tipText"
        // and "tipDuration", which the camera screen must read with the same names.
        Intent intent = new Intent(activity, TakeCameraActivity.class);
        intent.putExtra("cameraMode", mode);
        intent.putExtra("tipText", tipText);
        intent.putExtra("tipDuration", duration);
        activity.startActivity(intent);
        // The listener is registered after the activity starts, and each launch registers a fresh
        // instance that removes itself after its first event.
        EventBus.getDefault().register(new TakePictureListener());
    }

    /**
     * One-shot listener: it unregisters itself after the first TakePictureEvent, even when no
     * callback is set. A null or empty media list reports -2. Otherwise only the first item is
     * passed on. It is a public class so that the event bus may call it.
     */
    public class TakePictureListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void subscriberTakePictureResult(TakePictureEvent event) {
            if (callback != null) {
                if (event.getMediaList() != null && event.getMediaList().size() > 0) {
                    callback.onSuccess(event.getMediaList().get(0));
                } else {
                    callback.onFailed(-2, "camera open error");
                }
            }
            EventBus.getDefault().unregister(this);
        }
    }

    public void open() {
        if (hasCameraPermission()) {
            launchCamera();
        } else {
            // Here -3 means the required permission set is incomplete, so no activity starts and
            // no listener is registered.
            callback.onFailed(-3, "no permission");
        }
    }

    public static final class Builder {
        private final Activity activity;

        private CameraConfig.Mode mode;

        private FailureCallback callback;

        private String eventKey;

        private String tipText;

        private int duration;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public CameraCaptureLauncher build() {
            return new CameraCaptureLauncher(this);
        }

        public Builder setCallback(FailureCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setEventKey(String eventKey) {
            this.eventKey = eventKey;
            return this;
        }

        public Builder setTipText(String tipText) {
            this.tipText = tipText;
            return this;
        }

        public Builder setMode(CameraConfig.Mode mode) {
            this.mode = mode;
            return this;
        }

    }
}
