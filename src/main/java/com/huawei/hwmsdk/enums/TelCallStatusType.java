/*
 * Maps integer carrier-call status codes to constants with bilingual descriptions: 0 means not in
 * a carrier call and 1 means answering one.
 */
package com.huawei.hwmsdk.enums;

/**
 * Tel Call Status Type
 * 
 */
public enum TelCallStatusType {

    NOT_IN_CARRIER_CALLS(0, "Indicates not in carrier calls.:未处于运营商通话状态中"),
    ANSWERING_CALL_FROM_CARRIER(1, "Indicates answering call from carrier.:正在接听运营商来电"),;

    private int value;

    private String description;

    private TelCallStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search over the two constants; any code other than 0 or 1 returns null.
     */
    public static TelCallStatusType enumOf(int value) {
        for (TelCallStatusType enableType : values()) {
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
