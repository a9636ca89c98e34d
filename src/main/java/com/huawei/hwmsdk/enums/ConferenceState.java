/*
 * Converts integer conference state codes, 0 for scheduled and 1 for already started, to constants
 * through enumOf, and back through getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 会议状态
 */
public enum ConferenceState
{
    STATE_SCHEDULED(0, "[en]Indicates schedule state [cn]预定状态"),
    STATE_CREATED(1, "[en]Indicates be creating state [cn]会议已经开始");

    private int value;
    private String description;

    ConferenceState(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Compares value with each constant's code; anything but 0 or 1 returns null instead of
     * throwing.
     */
    public static ConferenceState enumOf(int value)
    {
        for (ConferenceState cs : ConferenceState.values())
        {
            if (cs.value == value)
            {
                return cs;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
