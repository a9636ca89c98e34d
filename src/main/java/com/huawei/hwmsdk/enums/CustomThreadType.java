/*
 * Maps codes 0 and 1 to off and on constants with descriptions, converted by enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum CustomThreadType {

    CUSTOM_THREAD_OFF(0, " TODO "),
    CUSTOM_THREAD_ON(1, " TODO ");

    private int value;
    private String description;

    CustomThreadType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Compares each constant's code in declaration order; enumOf(1) returns CUSTOM_THREAD_ON, and
     * any code other than 0 or 1 returns null.
     */
    public static CustomThreadType enumOf(int value) {
        CustomThreadType[] t = CustomThreadType.values();
        for (CustomThreadType temp : t)
            if (temp.value == value)
                return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }

}
