package com.huawei.hwmsdk.enums;

/**
 * 标识当前会议数据共享状态。
 */
public enum ShareState
{
    /**
     * Indicates no one is sharingh:非数据共享状态
     */
    CONF_SHARE_STATE_CLOSE(0, "Indicates no one is sharingh:\u975e\u6570\u636e\u5171\u4eab\u72b6\u6001"),

    /**
     * Indicates some one is sharing:数据共享状态
     */
    CONF_SHARE_STATE_OPEN(1, "Indicates some one is sharing:\u6570\u636e\u5171\u4eab\u72b6\u6001");

    /**
     * Code matched by enumOf: 0 is closed and 1 is open.
     */
    private int value;

    private String description;

    private ShareState(int value, String description)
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
    public static ShareState enumOf(int intValue)
    {
        for (ShareState t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes other than 0 and 1 give null, which is neither state, so callers decide how to
        // treat it.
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
