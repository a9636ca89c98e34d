package com.huawei.hwmsdk.enums;

/**
 * 流类型枚举。
 */
public enum StreamType
{
    /** :没有流 */
    STREAM_TYPE_NONE(0, ":\u6ca1\u6709\u6d41"),

    /** :图片流 */
    STREAM_TYPE_PICTURE(1, ":\u56fe\u7247\u6d41"),

    /** :视频流 */
    STREAM_TYPE_VIDEO(2, ":\u89c6\u9891\u6d41"),

    /** :音频图片流 */
    STREAM_TYPE_AUDIO_PICTURE(3, ":\u97f3\u9891\u56fe\u7247\u6d41");

    /**
     * Code matched by enumOf. 0 is no stream and 3 is audio with picture.
     */
    private int value;

    private String description;

    private StreamType(int value, String description)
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
    public static StreamType enumOf(int intValue)
    {
        for (StreamType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes outside 0..3 give null, which is distinct from STREAM_TYPE_NONE.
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
