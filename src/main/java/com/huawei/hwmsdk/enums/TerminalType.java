/*
 * Maps integer terminal type codes to constants and back, each with a bilingual description: 0 is
 * soft, 1 is hard and 2 is mobile PSTN.
 */
package com.huawei.hwmsdk.enums;

/**
 * 终端类型
 * 
 */
public enum TerminalType
{
    TERMINAL_TYPE_SOFT( 0, "Indicates soft terminal.:软终端类型"),
    TERMINAL_TYPE_HARD( 1, "Indicates hard terminal.:硬终端类型"),
    TERMINAL_TYPE_MOBILE_PSTN( 2, "Indicates Mobile PSTN.:移动端PSTN类型"),
    ;
    private int value;

    /**
     * 描述
     */
    private String description;

    /**
     * Stores the code and description as given; the three codes are distinct, so enumOf finds at
     * most one match.
     */
    private TerminalType( int v, String des)
    {
        this.value = v;
        this.description = des;
    }

    /**
     * Returns the matching constant, for example 2 gives TERMINAL_TYPE_MOBILE_PSTN; an unknown
     * code gives null.
     */
    public static TerminalType enumOf(int value)
    {
        for (TerminalType state : values())
        {
            if (state.value == value)
            {
                return state;
            }
        }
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
