/*
 * Converts server multi-picture subscription type codes 0, 1, 2 and 4 between int and enum form,
 * from the default type through plain broadcast multi-picture to the background and equal-split
 * variants.
 */
package com.huawei.hwmsdk.enums;

public enum ServerMultiPicType {
    SERVER_MULTIC_PIC_DEFAULT(0, "Indicates the servermultipic default type:默认类型"),
    SERVER_MULTIC_PIC_AVC(1,"Indicates the debug level:订阅广播广播多画面IdealHub B2/S2、mobile"),
    SERVER_MULTIC_PIC_AVC_WITH_BACKGROUND(2, "Indicates the debug level:仅订阅带背景广播多画面PC/Smartrooms"),
    SERVER_MULTIC_PIC_AVC_WITH_EQUAL_SPLITE(4,"Indicates the debug level:订阅广播多画面+自动均分算力上云终端（智慧屏）");

    private int value;
    private String description;

    ServerMultiPicType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Code 3 has no constant, so enumOf(3) returns null just as codes above 4 do.
     */
    public static ServerMultiPicType enumOf(int value){
        for(ServerMultiPicType e : ServerMultiPicType.values()){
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
