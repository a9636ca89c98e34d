/*
 * Holds the show or hide state of the digital human: code 0 hides it, code 1 shows it, and enumOf
 * converts a code back.
 */
package com.huawei.hwmsdk.enums;

/**
 * 数字人显隐状态。
 */
public enum DigitalManState {
    /**
     * 隐藏数字人
     */
    DIGITAL_MAN_HIDE(0,"Indicates hide.:隐藏数字人"),

    /**
     * 显示数字人
     */
    DIGITAL_MAN_SHOW(1,"Indicates show.:显示数字人");

    private int value;
    private String description;
    DigitalManState(int value, String description){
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
     * Any code other than 0 or 1 returns null, so there is no implicit default visibility.
     */
    public static DigitalManState enumOf(int value){
        DigitalManState[] enums = values();
        for(DigitalManState temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
