/*
 * Maps render mode codes 0 and 1 to named constants with descriptions, converted by enumOf and
 * getValue.
 */
package com.huawei.hwmsdk.enums;

public enum ConfigRenderMode {
    CONFIG_RENDER_MODE_DEDAULT(0, "Indicates the config render mode default.:默认渲染模式"),
    CONFIG_RENDER_MODE_GDI(1, "Indicates the config render mode gdi.:GDI渲染模式");


    private int value;
    private String description;

    ConfigRenderMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code equals the argument; enumOf(1) yields
     * CONFIG_RENDER_MODE_GDI, and any code other than 0 or 1 yields null.
     */
    public static ConfigRenderMode enumOf(int value)
    {
        ConfigRenderMode[] t = ConfigRenderMode.values();
        for (ConfigRenderMode temp : t) if (temp.value == value) return temp;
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
