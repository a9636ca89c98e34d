/*
 * Converts rename-type codes between int and enum form: 0 renames within the conference, 1 within
 * the waiting room.
 */
package com.huawei.hwmsdk.enums;

public enum RenameType{
    RENAME_TYPE_IN_CONF(0, "Indicates rename type in conf:会场改名"),
    RENAME_TYPE_IN_WAITING_ROOM(1, "Indicates rename type in waiting room:等候室会场改名");
    private int value;
    private String description;

    RenameType(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Only 0 and 1 match; other codes return null.
     */
    public static RenameType enumOf(int value){
        for(RenameType e : RenameType.values()){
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
