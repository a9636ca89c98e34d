/*
 * Maps running mode codes 0 and 1 to constants, each with a description, converted by enumOf and
 * getValue.
 */
package com.huawei.hwmsdk.enums;

public enum ConfRunningMode {
    CONF_RUNNING_MODE_NORMAL(0, "Indicates normal mode.:普通模式"),
    CONF_RUNNING_MODE_LITE(1, "Indicates lite mode.:极速模式");


    private int value;
    private String description;

    ConfRunningMode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code matches, checked in declaration order, or null for any code
     * other than 0 or 1.
     */
    public static ConfRunningMode enumOf(int value)
    {
        ConfRunningMode[] t = ConfRunningMode.values();
        for (ConfRunningMode temp : t) if (temp.value == value) return temp;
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
