/*
 * Represents a device's sleep state as awake (0), sleeping (1) or unknown (2), with lookups in
 * both directions between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 睡眠状态。
 */
public enum DeviceSleepState {
    /**
     * 表示唤醒
     */
    DEVICE_SLEEP_AWAKENING(0,"Indicates awakening.:唤醒"),

    /**
     * 表示休眠
     */
    DEVICE_SLEEP_SLEEPING(1,"Indicates sleeping.:休眠"),

    /**
     * unknown
     */
    DEVICE_SLEEP_UNKNOWN(2,"Indicates unknow.:未知");

    private int value;
    private String description;
    DeviceSleepState(int value, String description){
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
     * Only codes 0 to 2 match; any other code returns null here, not DEVICE_SLEEP_UNKNOWN, so an
     * unknown state and an unrecognised code stay distinct.
     */
    public static DeviceSleepState enumOf(int value){
        DeviceSleepState[] enums = values();
        for(DeviceSleepState temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
