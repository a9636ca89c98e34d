/*
 * Converts the two permission-point codes, 0 for nothing forbidden and 1 for third-party audio
 * recording forbidden, between int and enum form.
 */
package com.huawei.hwmsdk.enums;

public enum PermissionPoint {
    PERMISSION_POINT_FORBID_NONE(0,  " TODO "),
    PERMISSION_POINT_FORBID_THIRD_AUDIO_RECORD(1,  " TODO ");
    private int value;
    private String description;

    PermissionPoint(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Only 0 and 1 match; any other code returns null.
     */
    public static PermissionPoint enumOf(int value){
        for(PermissionPoint e : PermissionPoint.values()){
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
