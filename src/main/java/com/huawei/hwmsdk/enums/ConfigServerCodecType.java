/*
 * Maps codes 0 and 1 to disable and enable constants with descriptions, converted by enumOf and
 * getValue.
 */
package com.huawei.hwmsdk.enums;

public enum ConfigServerCodecType {
    CONFIG_SERVER_CODEC_TYPE_DISABLE(0, "diable.:不启用（默认）"),
    CONFIG_SERVER_CODEC_TYPE_ENABLE(1, "enable.:启用");


    private int value;
    private String description;

    ConfigServerCodecType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans both constants in order; enumOf(0) returns CONFIG_SERVER_CODEC_TYPE_DISABLE, and codes
     * other than 0 or 1 return null rather than a default.
     */
    public static ConfigServerCodecType enumOf(int value)
    {
        ConfigServerCodecType[] t = ConfigServerCodecType.values();
        for (ConfigServerCodecType temp : t) if (temp.value == value) return temp;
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
