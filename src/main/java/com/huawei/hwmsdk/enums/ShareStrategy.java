package com.huawei.hwmsdk.enums;

/**
 * 会议共享策略。
 */
public enum ShareStrategy
{
    /**
     * Indicates the CLARITY first.:清晰度优先，默认值
     */
    HWM_SHARE_STRATEGY_CLARITY(0, "Indicates the CLARITY first.:\u6e05\u6670\u5ea6\u4f18\u5148\uff0c\u9ed8\u8ba4\u503c"),

    /**
     * Indicates the SMOOTHNESS first.:流畅性优先
     */
    HWM_SHARE_STRATEGY_SMOOTHNESS(1, "Indicates the SMOOTHNESS first.:\u6d41\u7545\u6027\u4f18\u5148"),

    /**
     * Indicates the CLARITY and SMOOTHNESS.:清晰且流畅模式
     */
    HWM_SHARE_STRATEGY_CLARITY_AND_SMOOTHNESS(2,
            "Indicates the CLARITY and SMOOTHNESS.:\u6e05\u6670\u4e14\u6d41\u7545\u6a21\u5f0f"),

    /**
     * TODO( 新增共享策略的时候在前面加 )
     */
    HWM_SHARE_STRATEGY_BUTT(3, " TODO ");

    /**
     * Code matched by enumOf. 0 is the strategy the constant's own comment names as the default.
     */
    private int value;

    private String description;

    private ShareStrategy(int value, String description)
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
    public static ShareStrategy enumOf(int intValue)
    {
        // Scans four constants in order, and the first equal code wins, so codes must stay unique.
        for (ShareStrategy t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes below 0 or above 3 give null rather than falling back to the default.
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
