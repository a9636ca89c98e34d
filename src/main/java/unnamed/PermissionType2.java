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
            ConfStringIds.hwmconf_camera_permission,
            ConfStringIds.hwmconf_request_permission_camera_meeting,
            ConfStringIds.hwmconf_no_permission_camera_meeting),
    /**
     * Camera use in the VRBK scene.
     */
    CAMERA_VRBK("CAMERA_VRBK",
            ConfStringIds.hwmconf_camera_permission,
            ConfStringIds.hwmconf_request_permission_camera_vrbk,
            ConfStringIds.hwmconf_no_permission_camera_vrbk),
    /**
     * 会议使用麦克风
     */
    MICROPHONE_MEETING("MICROPHONE_MEETING",
            ConfStringIds.hwmconf_microphone_permission,
            ConfStringIds.hwmconf_request_permission_microphone_meeting,
            ConfStringIds.hwmconf_no_permission_microphone_meeting),
    /**
     * 分享使用麦克风
     */
    MICROPHONE_SHARE_AUDIO("MICROPHONE_SHARE_AUDIO",
            ConfStringIds.hwmconf_microphone_permission,
            ConfStringIds.hwmconf_request_permission_microphone_share_audio,
            ConfStringIds.hwmconf_no_permission_microphone_share_audio),
    /**
     * Storage use in the VRBK scene.
     */
    STORAGE_VRBK("STORAGE_VRBK",
            ConfStringIds.hwmconf_storage_permission,
            ConfStringIds.hwmconf_request_permission_storage_vrbk,
            ConfStringIds.hwmconf_no_permission_storage_vrbk),
    /**
     * Media images use in the VRBK scene.
     */
    MEDIA_VRBK("MEDIA_VRBK",
            ConfStringIds.hwmconf_images_permission,
            ConfStringIds.hwmconf_request_permission_media_vrbk,
            ConfStringIds.hwmconf_no_permission_media_vrbk);

    /**
     * In every constant, sense equals the constant name, so getSense() and name() currently agree.
     */
    private String sense;
    private int permissionRes;
    private int requestDescRes;
    private int noPermissionDescRes;

    /**
     * The three ints are ConfStringIds entries: the permission name, the request text and the text
     * shown when the permission is missing.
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
        // Only sense is printed. CAMERA_MEETING gives PermissionSenseType{sense='CAMERA_MEETING}.
        return "PermissionSenseType{" +
                "sense='" + sense +
                '}';
    }
}
