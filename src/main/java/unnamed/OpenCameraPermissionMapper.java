/*
 * Maps the camera permission setting to one of three ViewIds entries, or to -1 for null or any
 * other value.
 */
package unnamed;

import com.huawei.hwmsdk.enums.OnlyOpenCameraPermission;

public class OpenCameraPermissionMapper {
    public static int toConfSettingResId(OnlyOpenCameraPermission onlyOpenCameraPermission) {
        int i = -1;
        // This check has to come before the switch, which would throw NullPointerException on a
        // null enum.
        if (onlyOpenCameraPermission == null) {
            return -1;
        }
        switch(onlyOpenCameraPermission)
        {
            case ONLY_OPEN_CAMERA_APPLY_FORBIDDEN_FOR_SELF:
                return ViewIds.hwmconf_confsetting_banish_opening_camera;
            case ONLY_OPEN_CAMERA_APPLY_ALLOWED_FOR_SELF:
                return ViewIds.hwmconf_confsetting_no_restriction_for_camera;
            case ONLY_OPEN_CAMERA_APPLY_FORCE_FOR_ALL:
                return ViewIds.hwmconf_confsetting_banish_closing_camera;
            default:
                return i;
        }
    }
}
