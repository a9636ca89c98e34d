/*
 * Classifies a camera's connection as built-in, other, or the closing constant, under codes 0 to
 * 2; enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates camera connect type.
 */
public enum CameraConnectType {

    /**
     * Indicates camera buildin connecttype.:内置摄像头
     **/
    CAMERA_CONNECTTYPE_BUILDIN(0, "Indicates camera buildin connecttype.:内置摄像头"),
    /**
     * Indicates camera other connecttype.:其他摄像头, 比如USB或者协同
     **/
    CAMERA_CONNECTTYPE_OTHER(1, "Indicates camera other connecttype.:其他摄像头, 比如USB或者协同"),
    /**
     * Indicates xxxx.:无效枚举值
     **/
    CAMERA_CONNECTTYPE_BUTT(2, "Indicates xxxx.:无效枚举值");

    private int value;
    private String description;

    private CameraConnectType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * enumOf(2) yields CAMERA_CONNECTTYPE_BUTT, which its description labels an invalid value, so
     * a non-null result still needs that check; codes outside 0 to 2 give null.
     */
    public static CameraConnectType enumOf(int num) {
        for (CameraConnectType element : values()) {
            if (element.value == num) {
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
