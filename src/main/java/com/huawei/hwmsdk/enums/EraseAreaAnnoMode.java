/*
 * Chooses which annotations an erase removes: all in the region (0), only one's own in the region
 * (1), or all of other people's (2), plus a fourth constant with code 3.
 */
package com.huawei.hwmsdk.enums;

/**
 * 擦除模式。
 */
public enum EraseAreaAnnoMode {
    /**
     * 区域内的全部标注
     */
    ERASE_AREA_ANNO_MODE_ALL(0,"Indicates all annotation in the region:区域内的全部标注"),

    /**
     * 区域内自己的标注
     */
    ERASE_AREA_ANNO_MODE_SELF(1,"Indicates my annotation in the region:区域内自己的标注"),

    /**
     * 其他人的全部标注
     */
    ERASE_AREA_ANNO_MODE_OTHERS(2,"Indicates all others annotation:其他人的全部标注"),

    /**
     * Code 3 is declared after the three erase modes and still resolves through enumOf, so
     * enumOf(3) returns this constant rather than null.
     */
    ERASE_AREA_ANNO_MODE_BUTT(3,"TODO");

    private int value;
    private String description;
    EraseAreaAnnoMode(int value, String description){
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
     * Only codes 0 to 3 match; any other code returns null.
     */
    public static EraseAreaAnnoMode enumOf(int value){
        EraseAreaAnnoMode[] enums = values();
        for(EraseAreaAnnoMode temp:enums){
            if(temp.value == value){
                return temp;
            }
        }

        // 此处可自定义枚举中不存在的返回值
        return null;
    }
}
