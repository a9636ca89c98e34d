package com.huawei.hwmsdk.enums;

/**
 * 屏幕共享辅流页显示的设置画面比例的类型。
 */
public enum ShareViewDisplayAspectRatioType
{
    /**
     * indicates origin type.:原始比例
     */
    ASPECT_RATIO_TYPE_ORIGIN(0, "indicates origin type.:\u539f\u59cb\u6bd4\u4f8b"),

    /**
     * indicates stretch type.:拉伸铺满
     */
    ASPECT_RATIO_TYPE_STRETCH(1, "indicates stretch type.:\u62c9\u4f38\u94fa\u6ee1"),

    /**
     * TODO( 新增画面比例的时候在前面加 )
     */
    ASPECT_RATIO_TYPE_BUTT(2, " TODO ");

    /**
     * Code matched by enumOf. Origin is 0 and stretch is 1.
     */
    private int value;

    private String description;

    private ShareViewDisplayAspectRatioType(int value, String description)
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
    public static ShareViewDisplayAspectRatioType enumOf(int intValue)
    {
        // ASPECT_RATIO_TYPE_BUTT takes part in the scan, so enumOf(2) returns it.
        for (ShareViewDisplayAspectRatioType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
        // Other codes, including 3, give null.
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
