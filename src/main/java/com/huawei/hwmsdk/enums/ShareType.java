package com.huawei.hwmsdk.enums;

/**
 * 标识当前会议数据共享内容类型。
 */
public enum ShareType
{
    /**
     * Indicates screen sharing.:屏幕共享
     */
    SHARE_TYPE_SCREEN(0, "Indicates screen sharing.:\u5c4f\u5e55\u5171\u4eab"),

    /**
     * Indicates program sharing.:程序共享
     */
    SHARE_TYPE_PROGRAM(1, "Indicates program sharing.:\u7a0b\u5e8f\u5171\u4eab"),

    /**
     * Indicates whiteboard sharing.:白板共享
     */
    SHARE_TYPE_WHITEBOARD(2, "Indicates whiteboard sharing.:\u767d\u677f\u5171\u4eab"),

    /**
     * Indicates camera sharing.:摄像头共享
     */
    SHARE_TYPE_CAMERA(3, "Indicates camera sharing.:\u6444\u50cf\u5934\u5171\u4eab");

    /**
     * Code matched by enumOf. 0 to 3 map to screen, program, whiteboard and camera.
     */
    private int value;

    private String description;

    private ShareType(int value, String description)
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
    public static ShareType enumOf(int intValue)
    {
        // values() returns a fresh array copy on every call, and this loop scans it linearly.
        for (ShareType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Codes outside 0..3 give null.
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
