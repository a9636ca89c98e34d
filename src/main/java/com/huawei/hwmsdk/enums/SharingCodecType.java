package com.huawei.hwmsdk.enums;

/**
 * 编码格式。
 */
public enum SharingCodecType
{
    /**
     * TODO: 编码格式: H264 软编
     */
    SCREEN_SHARE_CODEC_TYPE_H264SW(1000, " TODO "),

    /**
     * TODO: 编码格式: H264 硬编
     */
    SCREEN_SHARE_CODEC_TYPE_H264HW(1001, " TODO "),

    /**
     * TODO: 编码格式: SVC 软编
     */
    SCREEN_SHARE_CODEC_TYPE_SVCSW(1020, " TODO "),

    /**
     * TODO: 编码格式: H265 SCC 软编
     */
    SCREEN_SHARE_CODEC_TYPE_H265SCCSW(1030, " TODO "),

    /**
     * TODO: 编码格式: H265 硬编
     */
    SCREEN_SHARE_CODEC_TYPE_H265HW(1031, " TODO "),

    /**
     * TODO: 编码格式: H265 SCC 自动
     */
    SCREEN_SHARE_CODEC_TYPE_H265SCCAuto(1032, " TODO ");

    /**
     * Codes are sparse (1000, 1001, 1020, 1030 to 1032) and differ from ordinal(): H264HW has
     * ordinal 1 but value 1001.
     */
    private int value;

    private String description;

    private SharingCodecType(int value, String description)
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
    public static SharingCodecType enumOf(int intValue)
    {
        // Only exact codes match, so enumOf(1002) or enumOf(1) return null.
        for (SharingCodecType t : values())
        {
            if (t.value == intValue)
            {
                return t;
            }
        }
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
