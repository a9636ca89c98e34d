/*
 * Maps integer VAS switch codes to constants with bilingual descriptions: 0 for closed and 1 for
 * open.
 */
package com.huawei.hwmsdk.enums;

public enum VasType {

    VAS_CLOSE(0, "Indicates closed vas:0:未开启声控"),
    VAS_OPEN(1, "Indicates open vas:1:已开启声控");
    
    private int value;
    
    private String description;

    private VasType(int value,String description) {
        this.value = value;
        this.description = description;
    }
    
    /**
     * Returns the constant with the matching code, or null for anything other than 0 or 1.
     */
    public static VasType enumOf(int value) {
        for (VasType enableType : values()) {
            if (enableType.value == value) {
                return enableType;
            }
        }
        return null;
    }
    
    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
