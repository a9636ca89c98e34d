package com.huawei.hwmsdk.enums;

/**
 * 翻译类型。
 */
public enum SimultaneousInterpretType
{
    /**
     * Indicates MANUAL.:人工传译
     */
    INTERPRET_TYPE_MANUAL(0, "Indicates MANUAL.:\u4eba\u5de5\u4f20\u8bd1"),

    /**
     * Indicates AI.:AI传译
     */
    INTERPRET_TYPE_AI(1, "Indicates AI.:AI\u4f20\u8bd1");

    /**
     * Code matched by enumOf. 0 is manual and 1 is AI.
     */
    private int value;

    private String description;

    private SimultaneousInterpretType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static SimultaneousInterpretType enumOf(int intValue) {
        for (SimultaneousInterpretType t : values()) {
            if (t.value == intValue) {
                return t;
            }
        }
        // Any other code, such as 2, gives null.
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }


}
