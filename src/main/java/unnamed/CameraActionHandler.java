/*
 * Forwards camera view events to the CameraEngine singleton and moves the shared controller
 * between strategies when the engine calls back. A retake captures a picture, shows it and
 * switches to the secondary strategy. Taking a photo stops the capture; if discard is set the
 * settings are reset with code 3, otherwise the result is shown and the tertiary strategy takes
 * over. Confirm and cancel only log an error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CameraActionHandler implements CameraCallback {
    public static final String tag = "kn5";
    /**
     * Shared controller that supplies the settings, the context and the strategies this handler
     * switches between.
     */
    private CameraGestureController controller;

    CameraActionHandler(CameraGestureController controller) {
        this.controller = controller;
    }

    private void applyCapturedBitmap(Bitmap bitmap, boolean txt) {
        this.controller.getSettings().showPicture(bitmap, txt);
        this.controller.setCurrentStrategy(this.controller.getSecondaryStrategy());
    }

    private void handleResult(boolean discard, String message, Bitmap bitmap) {
        // When discarding, no result is shown and the current strategy stays as it is.
        if (discard) {
            this.controller.getSettings().resetState(3);
        } else {
            this.controller.getSettings().showResult(bitmap, message);
            this.controller.setCurrentStrategy(this.controller.getTertiaryStrategy());
        }
    }

    @Override
    public void onConfirm() {
        ErrorLogHelper.logError(tag, "no confirm event when browser status");
    }

    @Override
    public void onTouchFocus(SurfaceHolder surfaceHolder, float ratio) {
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().touchFocus(surfaceHolder, ratio);
    }

    @Override
    public void onTapFocus(float x, float y, com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.FocusCallback callback) {
        // The engine focuses only when the settings' handleFocus accepts the tap point.
        if (this.controller.getSettings().handleFocus(x, y)) {
            com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().handleFocus(this.controller.getContext(), x, y, callback);
        }
    }

    @Override
    public void onSurfaceUpdated(Surface surface, float ratio) {
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().updateSurface(surface, ratio, null);
    }

    @Override
    public void onSurfaceAttached(SurfaceHolder surfaceHolder, float ratio) {
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().attachSurface(surfaceHolder, ratio);
    }

    @Override
    public void onZoom(float value, int type) {
        ErrorLogHelper.logError(tag, "zoom");
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().zoom(value, type);
    }

    @Override
    public void onTakePhoto(boolean discard, long time) {
        // The lambda captures discard, so the result is handled with the same flag that was passed
        // to stopCapture.
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().stopCapture(discard,
                (message, bitmap) -> handleResult(discard, message, bitmap));
    }

    @Override
    public void onCancelEvent(SurfaceHolder surfaceHolder, float ratio) {
        ErrorLogHelper.logError(tag, "no cancel event when browser status");
    }

    @Override
    public void onRetake() {
        com.huawei.hwmmediapicker.media.takecamera.view.CameraEngine.getInstance().capturePicture(
                (bitmap, vertical) -> applyCapturedBitmap(bitmap, vertical));
    }
}
