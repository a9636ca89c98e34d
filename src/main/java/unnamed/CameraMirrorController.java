/*
 * Turns left-right mirroring of the front camera on or off through the native device API. It
 * returns the SDK result to the caller and logs a warning when the call does not succeed.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.SDKERR;

public class CameraMirrorController {
    public static final String TAG = CameraMirrorController.class.getSimpleName();

    public static SDKERR controlCameraMirrorType(boolean isEnableMirror){
        ErrorLogHelper.logDebug(TAG, " controlCameraMirrorType. isEnableMirror = " + isEnableMirror);
        // Only the front camera is changed: true maps to MIRROR_LEFT_RIGHT and false to
        // MIRROR_NONE.
        SDKERR sdkerr = NativeSDK.getDeviceMgrApi().setCameraMirrorType(CameraPosition.CAMERA_POSITION_FRONT,
                isEnableMirror ? CameraMirrorType.MIRROR_LEFT_RIGHT : CameraMirrorType.MIRROR_NONE);
        if (sdkerr != SDKERR.SDKERR_SUCCESS){
            ErrorLogHelper.logWarning(TAG, " setCameraMirrorType is failed, result: " + sdkerr);
        }
        return sdkerr;
    }
}
