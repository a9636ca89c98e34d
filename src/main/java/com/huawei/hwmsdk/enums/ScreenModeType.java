/*
 * Converts screen-mode codes between int and enum form, 0 for SCREEN_MODE_SIGNAL and 1 for
 * SCREEN_MODE_DOUBLE.
 */
package com.huawei.hwmsdk.enums;

public enum ScreenModeType {
    SCREEN_MODE_SIGNAL(0,  " TODO "),
    SCREEN_MODE_DOUBLE(1,  " TODO ");
    private int value;
    private String description;

    ScreenModeType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Any other code returns null.
     */
    public static ScreenModeType enumOf(int value){
        for(ScreenModeType e : ScreenModeType.values()){
            if(e.value == value){
                return e;
            }
        }
        return null;
    }

    public String getDescription(){
        return description;
    }

    public int getValue(){
        return value;
    }
}
