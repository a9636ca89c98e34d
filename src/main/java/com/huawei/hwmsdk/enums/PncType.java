/*
 * Converts the two codes 0 and 1 for PncType between int and enum form through enumOf and
 * getValue.
 */
package com.huawei.hwmsdk.enums;

public enum PncType {
    PNC_TYPE_NETATE(0, " TODO "),
    PNC_TYPE_HRTP(1, " TODO ");
    private int value;
    private String description;

    PncType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Any code other than 0 or 1 returns null.
     */
    public static PncType enumOf(int value){
        for(PncType e : PncType.values()){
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
