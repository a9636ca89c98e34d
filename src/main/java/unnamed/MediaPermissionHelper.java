/*
 * Checks and requests the permissions needed to pick images, optionally with video, and to take
 * pictures, and reports the outcome to a FailureCallback as onSuccess(0) or onFailed. Each request
 * goes through PermissionUtil.requestPermission with a PermissionCallback, and a deny reports -3
 * with the permission name. Camera and video grants do not end the flow: each checks storage and
 * requests it next if it is missing. The caller therefore hears success only once storage is also
 * held.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.huawei.hwmsdk.enums.SDKERR;

public class MediaPermissionHelper {
    private static final String TAG = "lz4";

    /**
     * Image picking needs storage access only.
     */
    static boolean hasImagePickerPermission(Activity activity) {
        return hasMediaPermission(activity);
    }

    /**
     * Requests storage without checking first; both shown callers check hasImagePickerPermission
     * before calling this.
     */
    static void ensureImagePickerPermission(Activity activity, FailureCallback failureCallback) {
        requestMediaPermission(activity, failureCallback);
    }

    private static boolean hasCameraPermission(Activity activity) {
        return PermissionChecker3.hasPermissionsSafe(activity, "CAMERA_PERMISSION");
    }

    private static boolean hasMediaPermission(Activity activity) {
        // The permission name comes from PermissionUtil, so this check follows whichever name it
        // returns.
        return PermissionChecker3.hasPermissionsSafe(activity, PermissionUtil.getStoragePermissionName());
    }

    /**
     * True only when both UtReporter.getTargetSdkVersion() and the device's Build.VERSION.SDK_INT are at
     * least 33.
     */
    private static boolean supportsMediaPermission(Activity activity) {
        boolean deviceSupports = false;
        boolean targetSupports = UtReporter.getTargetSdkVersion() >= Build.VERSION_CODES.TIRAMISU;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            deviceSupports = true;
        }
        return targetSupports && deviceSupports;
    }

    private static boolean hasReadMediaVideoPermission(Activity activity) {
        return PermissionChecker3.hasPermissionsSafe(activity, "READ_MEDIA_VIDEO");
    }

    /**
     * On grant, storage is checked next and requested if missing, so a camera grant alone does not
     * report success.
     */
    private static void requestCameraPermission(final Activity activity, final FailureCallback failureCallback) {
        PermissionUtil.requestPermission(activity, "CAMERA_PERMISSION", 106, new PermissionCallback() {

            @Override
            public void onDeny() {
                failureCallback.onFailed(-3, "permission denied：" + "CAMERA_PERMISSION");
            }

            @Override
            public void onGrant() {
                if (MediaPermissionHelper.hasImagePickerPermission(activity)) {
                    failureCallback.onSuccess(0);
                } else {
                    MediaPermissionHelper.ensureImagePickerPermission(activity, failureCallback);
                }
            }
        });
    }

    /**
     * A null callback only logs and nothing is reported. With withVideo set on a device where
     * supportsMediaPermission is true and video access is missing, video is requested first, then
     * storage.
     */
    public static void requestImagePickerPermission(Activity activity, boolean withVideo, FailureCallback failureCallback) {
        if (failureCallback == null) {
            ErrorLogHelper.logWarning(TAG, "requestImagePickerPermission is null");
        } else if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "requestImagePickerPermission activity is null");
            // A missing activity reports the UISDK_COMMON_ERROR value rather than -3.
            failureCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "requestImagePickerPermission activity is null");
        } else if (withVideo && supportsMediaPermission(activity) && !hasReadMediaVideoPermission(activity)) {
            requestVideoPermission(activity, failureCallback);
        } else if (hasMediaPermission(activity)) {
            failureCallback.onSuccess(0);
        } else {
            requestMediaPermission(activity, failureCallback);
        }
    }

    private static void requestMediaPermission(final Activity activity, final FailureCallback failureCallback) {
        // The name is read once and captured, so the deny message names the permission that was
        // actually requested.
        final String storagePermissionName = PermissionUtil.getStoragePermissionName();
        PermissionUtil.requestPermission(activity, storagePermissionName, PermissionUtil.getStorageRequestCode(), new PermissionCallback() {

            @Override
            public void onDeny() {
                failureCallback.onFailed(-3, "permission denied：" + storagePermissionName);
            }

            @Override
            public void onGrant() {
                failureCallback.onSuccess(0);
            }
        });
    }

    public static void requestTakePicturePermission(Activity activity, FailureCallback failureCallback) {
        if (failureCallback == null) {
            ErrorLogHelper.logWarning(TAG, "requestTakePicturePermission is null");
        } else if (activity == null) {
            ErrorLogHelper.logWarning(TAG, "requestTakePicturePermission context is null");
            failureCallback.onFailed(SDKERR.UISDK_COMMON_ERROR.getValue(), "requestTakePicturePermission context is null");
        } else if (hasCameraPermission(activity) && hasMediaPermission(activity)) {
            failureCallback.onSuccess(0);
        } else if (!hasCameraPermission(activity)) {
            requestCameraPermission(activity, failureCallback);
        } else {
            // Only storage is missing here.
            requestMediaPermission(activity, failureCallback);
        }
    }

    /**
     * Mirrors the camera flow: a video grant still needs storage before success is reported.
     */
    private static void requestVideoPermission(final Activity activity, final FailureCallback failureCallback) {
        PermissionUtil.requestPermission(activity, "READ_MEDIA_VIDEO", 118, new PermissionCallback() {

            @Override
            public void onDeny() {
                failureCallback.onFailed(-3, "permission denied：" + "READ_MEDIA_VIDEO");
            }

            @Override
            public void onGrant() {
                if (MediaPermissionHelper.hasImagePickerPermission(activity)) {
                    failureCallback.onSuccess(0);
                } else {
                    MediaPermissionHelper.ensureImagePickerPermission(activity, failureCallback);
                }
            }
        });
    }
}
