/*
 * Encodes a device's position as codes 0 to 6: unknown, rear, front, left, right, top and bottom,
 * with conversion between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 设备位置信息
 */
public enum DevicesLocationInfo {
    /**
     * Code 0 is the unknown position; since enumOf returns null for codes below 0 or above 6, a
     * caller wanting this as a fallback must map null to it itself.
     */
    HWM_DEVICE_LOCATION_INFO_UNKNOWN(0," TODO "),

    HWM_DEVICE_LOCATION_INFO_REAR(1," TODO "),

    HWM_DEVICE_LOCATION_INFO_FRONT(2," TODO "),

    HWM_DEVICE_LOCATION_INFO_LEFT(3," TODO "),

    HWM_DEVICE_LOCATION_INFO_RIGHT(4," TODO "),

    HWM_DEVICE_LOCATION_INFO_TOP(5," TODO "),

    HWM_DEVICE_LOCATION_INFO_BOTTOM(6," TODO ");

    private int value;
    private String description;
    DevicesLocationInfo(int value, String description){
      this.value = value;
      this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Walks the seven constants in order and returns the one whose code matches, so enumOf(3)
     * gives HWM_DEVICE_LOCATION_INFO_LEFT.
     */
    public static DevicesLocationInfo enumOf(int value){
        DevicesLocationInfo[] enums = values();
        for(DevicesLocationInfo temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
