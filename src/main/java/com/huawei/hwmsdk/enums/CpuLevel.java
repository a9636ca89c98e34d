/*
 * Maps CPU level codes to named constants with descriptions.
 */
package com.huawei.hwmsdk.enums;

public enum CpuLevel {

    CALL_CPU_LEVEL_BUTT(0, " TODO "),
    CALL_CPU_LEVEL_SUPER_LOW(9, " TODO "),
    CALL_CPU_LEVEL_LOW(10, " TODO "),
    CALL_CPU_LEVEL_MIDDLE(11, " TODO "),
    CALL_CPU_LEVEL_HIGH(12, " TODO ");

    private int value;
    private String description;

    CpuLevel(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes are 0 and then 9 to 12, so they differ from ordinals; enumOf(10) returns
     * CALL_CPU_LEVEL_LOW, while enumOf(1) through enumOf(8) and anything above 12 return null.
     */
    public static CpuLevel enumOf(int value) {
        CpuLevel[] t = CpuLevel.values();
        for (CpuLevel temp : t)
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
