/*
 * Translates the integer schedule type, 0 to start now and 1 for later, into an enum constant and
 * back.
 */
package com.huawei.hwmsdk.enums;

public enum ConfScheduleType
{
    CONF_SCHEDULE_NOW(0, " TODO "),
    CONF_SCHEDULE_LATER(1, " TODO ");

    /**
     * 预定类型
     */
    private int value;

    private String description;

    ConfScheduleType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code equals value, or null for any other number such as 2.
     */
    public static ConfScheduleType enumOf(int value)
    {
        for (ConfScheduleType cst : ConfScheduleType.values())
        {
            if (cst.value == value)
            {
                return cst;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
