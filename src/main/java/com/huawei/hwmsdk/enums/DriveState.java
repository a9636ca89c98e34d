/*
 * Marks whether driving is active (code 0) or not (code 1); the active state has the lower code.
 */
package com.huawei.hwmsdk.enums;

/**
 * 驱动状态。
 */
public enum DriveState {
    /**
     * 表示驱动
     */
    DRIVE_STATE_DRIVE(0,"Indicates drive.:驱动中"),

    /**
     * 表示未驱动
     */
    DRIVE_STATE_UNDRIVE(1,"Indicates drive.:未驱动");

    private int value;
    private String description;
    DriveState(int value, String description){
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
     * Returns null when value is neither 0 nor 1, so callers cannot assume one of the two states.
     */
    public static DriveState enumOf(int value){
        DriveState[] enums = values();
        for(DriveState temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
