/*
 * Tells whether to start (code 0) or stop (code 1) drawing the placeholder image, and maps between
 * these codes and constants.
 */
package com.huawei.hwmsdk.enums;

/**
 * 画占位图的类型。
 */
public enum DrawPlaceholderType {
    /**
     * 表示开始画占位图
     */
    START_DRAW_PLACEHOLDER(0,"Indicates start draw placeholder image.:画占位图"),

    /**
     * 表示停止画占位图
     */
    STOP_DRAW_PLACEHOLDER(1,"Indicates stop draw placeholder image.:停止画占位图");

    private int value;
    private String description;
    DrawPlaceholderType(int value, String description){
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
     * Searches both constants for a matching code; enumOf(1) returns STOP_DRAW_PLACEHOLDER, and an
     * unmatched code returns null.
     */
    public static DrawPlaceholderType enumOf(int value){
        DrawPlaceholderType[] enums = values();
        for(DrawPlaceholderType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
