/*
 * Maps pen width levels 1 to 4 to constants and back through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum PenWidthLevelType {
    PEN_WIDTHLEVEL_1(1,  " TODO "),
    PEN_WIDTHLEVEL_2(2,  " TODO "),
    PEN_WIDTHLEVEL_3(3, " TODO "),
    PEN_WIDTHLEVEL_4(4, " TODO ");
    private int value;
    private String description;

    PenWidthLevelType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Codes start at 1, not 0, so enumOf(0) or enumOf(5) finds no constant and returns null.
     */
    public static PenWidthLevelType enumOf(int value){
        for(PenWidthLevelType e : PenWidthLevelType.values()){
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
