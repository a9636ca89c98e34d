/*
 * Maps integer IM privilege codes to constants: 0 unknown, 1 has IM, 2 no IM, with 3 held by
 * IM_PRIVILEGE_TYPE_BUTT.
 */
package com.huawei.hwmsdk.enums;

public enum ImPrivilegeType
{
    IM_PRIVILEGE_UNKNOWN(0, "[en]Indicates unknow. [cn]未知"),
    IM_PRIVILEGE_YES(1, "[en]Indicates has im. [cn]有IM"),
    IM_PRIVILEGE_NO(2, "[en]Indicates no im. [cn]没有IM"),
    IM_PRIVILEGE_TYPE_BUTT(3, " TODO ");

    private int value;
    private String description;

    ImPrivilegeType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Because the BUTT constant carries code 3, enumOf(3) returns it rather than null; only codes
     * outside 0 to 3 give null.
     */
    public static ImPrivilegeType enumOf(int value)
    {
        for (ImPrivilegeType type : values())
        {
            if (type.value == value)
            {
                return type;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
