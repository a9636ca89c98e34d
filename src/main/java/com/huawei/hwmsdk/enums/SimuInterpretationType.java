package com.huawei.hwmsdk.enums;

/**
 * 同传翻译员类型。
 */
public enum SimuInterpretationType
{
    /**
     * Interpretation type is manual.:人工传译员
     */
    EVVOVEX_INTER_MANUAL (0, "Interpretation type is manual.:\u4eba\u5de5\u4f20\u8bd1\u5458"),

    /**
     * Interpretation type is AI.:AI传译员
     */
    EVVOVEX_INTER_AI(1, "Interpretation type is AI.:AI\u4f20\u8bd1\u5458");

    /**
     * Code matched by enumOf: 0 is manual and 1 is AI, the same numbers SimultaneousInterpretType
     * uses. Converting between the two goes through getValue and enumOf.
     */
    private int value;

    private String description;

    private SimuInterpretationType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }
    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static SimuInterpretationType enumOf(int intValue)
    {
        for (SimuInterpretationType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Other codes give null.
        return null;
    }

    public String getDescription()
    {
        return description;
    }

    public int getValue()
    {
        return value;
    }

}
