/*
 * Gives the screenshot-blocking switch three settings, off (0), on (1) and forced on (2), plus a
 * constant with code 3, with lookups between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 禁止截屏开关类型
 */
public enum ForbiddenScreenShotsEnableType {
    FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_OFF(0," TODO "),

    FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_ON(1," TODO "),

    FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_FORCED_ON(2," TODO "),

    /**
     * Code 3 is a constant like the others, so enumOf(3) returns it; only codes outside 0 to 3
     * give null.
     */
    FORBIDDEN_SCREEN_SHOTS_ENABLE_TYPE_BUTT(3," TODO ");

    private int value;
    private String description;
    ForbiddenScreenShotsEnableType(int value, String description){
      this.value = value;
      this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public static ForbiddenScreenShotsEnableType enumOf(int value){
        ForbiddenScreenShotsEnableType[] enums = values();
        for(ForbiddenScreenShotsEnableType temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
