package com.huawei.hwmsdk.enums;

/**
 * 标识屏幕共享开启或停止音频共享。
 */
public enum ShareAudioState
{
    /**
     * indicates none.:none
     */
    SHARE_AUDIO_NONE(0, "indicates none.:none"),

    /**
     * indicates audio open.:共享音频开启
     */
    SHARE_AUDIO_OPEN(1, "indicates audio open.:\u5171\u4eab\u97f3\u9891\u5f00\u542f"),

    /**
     * indicates audio close.:共享音频关闭
     */
    SHARE_AUDIO_CLOSE(2, "indicates audio close.:\u5171\u4eab\u97f3\u9891\u5173\u95ed");

    /**
     * Numeric code matched by enumOf. It equals the ordinal here, but lookups go through this
     * field, not ordinal().
     */
    private int value;

    private String description;

    private ShareAudioState(int value, String description)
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
    public static ShareAudioState enumOf(int intValue)
    {
        for (ShareAudioState t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // No constant carries intValue (for example 3), so callers must handle null.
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
