/*
 * Converts permission-change reason codes 0 to 2 (none, host operation, all changed) between int
 * and enum form through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum PermissionChangeReason {
    PERMISSION_CHANGE_REASON_NONE(0,  " TODO "),
    PERMISSION_CHANGE_REASON_HOST_OPERATION(1,  " TODO "),
    PERMISSION_CHANGE_REASON_ALL_CHANGED(2,  " TODO ");
    private int value;
    private String description;

    PermissionChangeReason(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the first constant whose code equals value, or null for any code above 2 or below 0.
     */
    public static PermissionChangeReason enumOf(int value){
        for(PermissionChangeReason e : PermissionChangeReason.values()){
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
