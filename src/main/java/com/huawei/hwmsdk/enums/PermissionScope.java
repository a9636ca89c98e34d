/*
 * Converts permission-scope codes 0 to 3, ordered from all forbidden through host only and partly
 * forbidden to all granted, between int and enum form.
 */
package com.huawei.hwmsdk.enums;

public enum PermissionScope {
    PERMISSION_SCOPE_ALL_FORBIDDEN(0,  " TODO "),
    PERMISSION_SCOPE_ONLY_HOST(1,  " TODO "),
    PERMISSION_SCOPE_PART_FORBIDDEN(2,  " TODO "),
    PERMISSION_SCOPE_ALL_GRANT(3, " TODO ");
    private int value;
    private String description;

    PermissionScope(int value, String description){
        this.value = value;
        this.description = description;
    }

    /**
     * Codes outside 0–3 yield null instead of a default scope, so callers must check the result.
     */
    public static PermissionScope enumOf(int value){
        for(PermissionScope e : PermissionScope.values()){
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
