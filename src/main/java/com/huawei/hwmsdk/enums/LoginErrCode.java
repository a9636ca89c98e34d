/*
 * Login error codes start at 2000, so getValue returns numbers from 2000 to 2003 and enumOf
 * expects that same range.
 */
package com.huawei.hwmsdk.enums;

public enum LoginErrCode
{
    LOGIN_ERR_BEGIN(2000, " TODO "),
    LOGIN_ERR_UNKNOWN(2001, "[en]Indicates xxxx [cn]xxxx"),
    LOGIN_ERR_XXX(2002, "[en]Indicates xxxx [cn]xxxx"),
    LOGIN_ERR_BUTT(2003, " TODO ");

    private int value;
    private String description;

    LoginErrCode(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Matches by the stored code, not by ordinal: enumOf(2001) returns LOGIN_ERR_UNKNOWN, while
     * enumOf(1) returns null.
     */
    public static LoginErrCode enumOf(int value)
    {
        for (LoginErrCode lec : values())
        {
            if (lec.value == value)
            {
                return lec;
            }
        }
        return null;
    }

    public int getValue()
    {
        return value;
    }
}
