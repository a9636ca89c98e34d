package com.huawei.hwmsdk.enums;

/**
 * 透传-发言人开始或停止发言消息后，会收到发言人发言状态。
 */
public enum SpeakingStatus
{
    /**
     * Indicates start speaking status.:开始发言
     */
    SPEAKING_STATUS_START(0, "Indicates start speaking status.:\u5f00\u59cb\u53d1\u8a00"),

    /**
     * Indicates stop speaking status.:结束发言
     */
    SPEAKING_STATUS_STOP(1, "Indicates stop speaking status.:\u7ed3\u675f\u53d1\u8a00");

    /**
     * Code matched by enumOf. 0 means start and 1 means stop, so 0 does not mean idle.
     */
    private int value;

    private String description;

    private SpeakingStatus(int value, String description)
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
    public static SpeakingStatus enumOf(int intValue)
    {
        for (SpeakingStatus t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes other than 0 and 1 give null.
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
