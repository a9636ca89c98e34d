package com.huawei.hwmsdk.enums;

/**
 * 屏幕共享采集方式类型。
 */
public enum ShareCaptureType
{
    /**
     * indicates auto capture type.:自动
     */
    SHARE_CAPTURE_TYPE_AUTO(0, "indicates auto capture type.:\u81ea\u52a8"),

    /**
     * indicates WGC capture type.:WGC采集
     */
    SHARE_CAPTURE_TYPE_WGC(1, "indicates WGC capture type.:WGC\u91c7\u96c6"),

    /**
     * indicates MAG capture type.:MAG采集
     */
    SHARE_CAPTURE_TYPE_MAG(2, "indicates MAG capture type.:MAG\u91c7\u96c6"),

    /**
     * indicates GDI capture type.:GDI采集
     */
    SHARE_CAPTURE_TYPE_GDI(3, "indicates GDI capture type.:GDI\u91c7\u96c6"),

    /**
     * TODO( 新增采集方式的时候在前面加 )
     */
    SHARE_CAPTURE_TYPE_BUTT(4, " TODO ");

    /**
     * Code matched by enumOf. Constants must keep distinct values, since the scan returns the
     * first match.
     */
    private int value;

    private String description;

    private ShareCaptureType(int value, String description)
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
    public static ShareCaptureType enumOf(int intValue)
    {
        // SHARE_CAPTURE_TYPE_BUTT is an ordinary constant in this scan, so enumOf(4) returns it
        // rather than null.
        for (ShareCaptureType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Unmatched codes such as 5 or -1 give null rather than an exception.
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
