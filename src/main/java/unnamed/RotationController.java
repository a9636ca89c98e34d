package unnamed;

import com.huawei.hwmsdk.NativeSDK;

/**
 * Hands the rotation of the camera picture (0 to 3, quarter turns) to the SDK.
 */
public final class RotationController {
    private static final String TAG = "RotationController";

    private RotationController() {
    }

    public static void apply(int rotation) {
        ErrorLogHelper.logInfo(TAG, "modifyCameraRotation " + rotation);
        NativeSDK.getDeviceMgrApi().modifyCameraRotation(rotation);
    }
}
