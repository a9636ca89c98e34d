/*
 * Maps the integer codes for how a conference list update is delivered (0 full list, 1 entries
 * added, 2 entries removed) to enum constants through enumOf, and back through getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 会议列表的下发枚举，全量或者增量
 */
public enum ConfListUpdateType
{
    CONF_LIST_UPDATE_ALL(0, "[en]Indicates all [cn]全量"),
    CONF_LIST_UPDATE_ADD(1, "[en]Indicates add [cn]增量增加"),
    CONF_LIST_UPDATE_DEL(2, "[en]Indicates delete [cn]增量删除");

    private int value;
    private String description;

    ConfListUpdateType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans the constants in declaration order; an unmatched code such as 3 yields null, so
     * callers must check for it.
     */
    public static ConfListUpdateType enumOf(int value)
    {
        for (ConfListUpdateType clut : ConfListUpdateType.values())
        {
            if (clut.value == value)
            {
                return clut;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
