package com.huawei.hwmsdk.enums;

/**
 * 共享渲染帧率模式。
 */
public enum ShareRenderFrameMode
{
    /**
     * indicates normal mode.:寻常模式
     */
    SHARE_RENDER_FRAME_MODE_NORMAL(0, "indicates normal mode.:\u5bfb\u5e38\u6a21\u5f0f"),

    /**
     * indicates ECO mode.:节能模式
     */
    SHARE_RENDER_FRAME_MODE_ECO(1, "indicates WGC capture type.:\u8282\u80fd\u6a21\u5f0f"),

    /**
     * TODO( 新增帧率模式的时候在前面加 )
     */
    SHARE_RENDER_FRAME_MODE_BUTT(2, " TODO ");

    /**
     * Code matched by enumOf. Values run 0 to 2 with no gaps.
     */
    private int value;

    private String description;

    private ShareRenderFrameMode(int value, String description)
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
    public static ShareRenderFrameMode enumOf(int intValue)
    {
        // SHARE_RENDER_FRAME_MODE_BUTT takes part in the scan, so enumOf(2) yields it.
        for (ShareRenderFrameMode t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Any code outside 0..2 gives null.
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
