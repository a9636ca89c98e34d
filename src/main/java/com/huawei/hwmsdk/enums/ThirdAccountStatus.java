/*
 * Maps integer third-account login status codes to constants. Per the descriptions, 0 means logged
 * in and callable through callNumber, and 1 means not logged in and not callable.
 */
package com.huawei.hwmsdk.enums;

public enum ThirdAccountStatus
{

    CONF_THIRD_ACCOUNT_STATUS_LOGINED(0, "thirdaccount has logined.:已登录，可以通过callNumber呼叫"),
    CONF_THIRD_ACCOUNT_STATUS_NOT_LOGINED(1, "thirdaccount not logined.:未登录，不能通过callNumber呼叫");

    private int value;

    private String description;

    private ThirdAccountStatus(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the constant whose code matches, or null for any code other than 0 or 1.
     */
    public static ThirdAccountStatus enumOf(int value)
    {
        for (ThirdAccountStatus enableType : values())
        {
            if (enableType.value == value)
            {
                return enableType;
            }
        }
        return null;
    }

    public String getDescription()
    {
        return this.description;
    }

    public int getValue()
    {
        return this.value;
    }
}
