/*
 * Chooses what drives output, the digital human (code 0) or TTS (code 1), with conversion between
 * code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 驱动类型。
 */
public enum DriveType {
    /**
     * 表示数字人驱动
     */
    DRIVE_TYPE_VIRTUAL_HUMAN(0,"Indicates virtual human.:数字人驱动"),

    /**
     * 表示tts驱动
     */
    DRIVE_TYPE_TTS(1,"Indicates tts.:tts驱动");

    private int value;
    private String description;
    DriveType(int value, String description){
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
     * Compares both codes in turn; enumOf(1) returns DRIVE_TYPE_TTS, and any other unmatched code
     * returns null.
     */
    public static DriveType enumOf(int value){
        DriveType[] enums = values();
        for(DriveType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
