package com.huawei.hwmsdk.enums;

/**
 * Indicates camera start error type.
 */
public enum CameraStartErrorType {

    /**
     * Invited error none:摄像头无错误
     **/
    NONE(0, "Invited error none:摄像头无错误"),
    /**
     * Invited common failed:通用错误
     **/
    COMMON_FAILED(1, "Invited common failed:通用错误"),
    /**
     * Invited be used:被占用
     **/
    BEUSED(2, "Invited be used:被占用"),
    /**
     * Invited no permission:没权限
     **/
    NO_PERMISSION(3, "Invited no permission:没权限"),
    /**
     * camera is in blacklist:摄像头在黑名单中
     **/
    CAMERA_INBLACKLIST(4, "camera is in blacklist:摄像头在黑名单中"),
    //相机分辨率过大
    /**
     * Camera capability out of range:相机分辨率过大
     **/
    RESOLUTION_OUT_RANGE(5, "Camera capability out of range:相机分辨率过大");

    private int value;
    private String description;

    private CameraStartErrorType(int i, String desc) {
        value = i;
        description = desc;
    }

    /**
     * NONE (0) is a real constant meaning no error, so a null return signals an unknown code
     * rather than success. Codes above 5 or below 0 give null.
     */
    public static CameraStartErrorType enumOf(int i) {
        for (final CameraStartErrorType element : values()) {
            if (element.value == i) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
