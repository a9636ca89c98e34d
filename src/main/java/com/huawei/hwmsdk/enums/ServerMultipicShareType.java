/*
 * Converts multi-picture share codes between int and enum form, 0 when no auxiliary stream is
 * present and 1 when one is.
 */
package com.huawei.hwmsdk.enums;

public enum ServerMultipicShareType {
    MULTIPIC_SHARE_NONE(0, "Indicates not has share:0:没有辅流"),
    MULTIPIC_SHARE_INCLUDE(1,"Indicates has share:1:有辅流");

    private int value;
    private String description;

    ServerMultipicShareType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Other codes return null.
     */
    public static ServerMultipicShareType enumOf(int value){
        for(ServerMultipicShareType e : ServerMultipicShareType.values()){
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
