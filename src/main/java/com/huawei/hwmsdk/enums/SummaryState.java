package com.huawei.hwmsdk.enums;

/**
 * 标识当前会议纪要状态。
 */
public enum SummaryState
{
    /**
     * Indicates summary close.:会议纪要关闭
     */
    SUMMARY_STATE_CLOSE(0, "Indicates summary close.:\u4f1a\u8bae\u7eaa\u8981\u5173\u95ed"),

    /**
     * Indicates summary open.:会议纪要开启
     */
    SUMMARY_STATE_OPEN(1, "Indicates summary open.:\u4f1a\u8bae\u7eaa\u8981\u5f00\u542f");

    /**
     * Code matched by enumOf. 0 is closed and 1 is open.
     */
    private int value;

    private String description;

    private SummaryState(int value, String description)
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
    public static SummaryState enumOf(int intValue)
    {
        for (SummaryState t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Other codes give null, which is neither state.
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
