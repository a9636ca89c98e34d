/*
 * Lists permission scenarios. Each constant holds a sense string plus three string resource ids,
 * which are stored as the permission resource, the request description and the no-permission
 * description. Scenarios that need the same permission share the first id and differ in the two
 * descriptions: both camera entries use the camera resource, and both microphone entries use the
 * microphone resource. Values are read only through the getters and toString.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * 权限组
 */
public enum PermissionType2 {
    /**
     * 会议使用摄像头
     */
    CAMERA_MEETING("CAMERA_MEETING",
            HwmconfStringIds.hwmconf_camera_permission,
            HwmconfStringIds.hwmconf_request_permission_camera_meeting,
            HwmconfStringIds.hwmconf_no_permission_camera_meeting),
    /**
     * Uses the same camera permission resource as CAMERA_MEETING, with its own request and denial
     * texts.
     */
    CAMERA_VRBK("CAMERA_VRBK",
            HwmconfStringIds.hwmconf_camera_permission,
            HwmconfStringIds.hwmconf_request_permission_camera_vrbk,
            HwmconfStringIds.hwmconf_no_permission_camera_vrbk),
    /**
     * 会议使用麦克风
     */
    MICROPHONE_MEETING("MICROPHONE_MEETING",
            HwmconfStringIds.hwmconf_microphone_permission,
            HwmconfStringIds.hwmconf_request_permission_microphone_meeting,
            HwmconfStringIds.hwmconf_no_permission_microphone_meeting),
    /**
     * 分享使用麦克风
     */
    MICROPHONE_SHARE_AUDIO("MICROPHONE_SHARE_AUDIO",
            HwmconfStringIds.hwmconf_microphone_permission,
            HwmconfStringIds.hwmconf_request_permission_microphone_share_audio,
            HwmconfStringIds.hwmconf_no_permission_microphone_share_audio),
    /**
     * The only entry that uses the storage permission resource.
     */
    STORAGE_VRBK("STORAGE_VRBK",
            HwmconfStringIds.hwmconf_storage_permission,
            HwmconfStringIds.hwmconf_request_permission_storage_vrbk,
            HwmconfStringIds.hwmconf_no_permission_storage_vrbk),
    /**
     * The only entry that uses the images permission resource.
     */
    MEDIA_VRBK("MEDIA_VRBK",
            HwmconfStringIds.hwmconf_images_permission,
            HwmconfStringIds.hwmconf_request_permission_media_vrbk,
            HwmconfStringIds.hwmconf_no_permission_media_vrbk);

    /**
     * For every constant, sense equals the constant's own name, for example "CAMERA_VRBK". It is
     * set only in the constructor.
     */
    private String sense;
    private int permissionRes;
    private int requestDescRes;
    private int noPermissionDescRes;

    /**
     * Argument order is sense, permission resource, request description, then no-permission
     * description. Swapping the ints would silently show the wrong text.
     */
    PermissionType2(String sense, int permissionRes, int requestDescRes, int noPermissionDescRes) {
        this.sense = sense;
        this.permissionRes = permissionRes;
        this.requestDescRes = requestDescRes;
        this.noPermissionDescRes = noPermissionDescRes;
    }

    public int getNoPermissionDescRes() {
        return noPermissionDescRes;
    }

    public int getPermissionRes() {
        return permissionRes;
    }

    public int getRequestDescRes() {
        return requestDescRes;
    }

    public String getSense() {
        return sense;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only sense under the label PermissionSenseType. For example, CAMERA_MEETING
        // yields PermissionSenseType{sense='CAMERA_MEETING}.
        return "PermissionSenseType{" +
                "sense='" + sense +
                '}';
    }
}
