/*
 * Maps integer pen-style codes 0 to 9 onto constants with a bilingual description; enumOf decodes
 * a code and getValue encodes it back.
 */
package com.huawei.hwmsdk.enums;

public enum PenStyle {
    PEN_STYLE_SOLID(0, "Indicates the entity pen.:实体笔"),
    PEN_STYLE_DASH(1,"Indicates the dash pen.:虚线笔"),
    PEN_STYLE_DOT(2,"Indicates the dot pen.:点笔"),
    PEN_STYLE_DASH_DOT(3,"Indicates the dash dot pen.:虚线点笔"),
    PEN_STYLE_DASH_DOT_DOT(4, "Indicates the dash dot dot pen.:虚线点点笔"),
    PEN_STYLE_ORDINARY(5, "Indicates an ordinary pen.:普通画笔"),
    PEN_STYLE_INSIDE_FRAME(6,"Indicates the inside frame pen.:内框笔"),
    PEN_STYLE_USER_STYLE(7,"Indicates the user to customize the pen.:用户自定义笔"),
    PEN_STYLE_ALTERNATE(8,"Indicates the alternate pen.:间隔线笔"),
    PEN_STYLE_BUTT(9, "TODO");
    /**
     * Value that enumOf matches against and getValue returns; each constant here has a distinct
     * one.
     */
    private int value;
    private String description;

    PenStyle(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan in declaration order; any code outside 0–9, such as 10, matches nothing and
     * yields null, so callers must check.
     */
    public static PenStyle enumOf(int value){
        for(PenStyle e : PenStyle.values()){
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
