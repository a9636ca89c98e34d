/*
 * Holds one login sub-event type, LOGIN_CONF_NOTICE with code 0, and converts between that code
 * and the constant.
 */
package com.huawei.hwmsdk.enums;

public enum LoginSubEventType {
    LOGIN_CONF_NOTICE(0, "Indicates conf notice:公告");

    /*
     * value
     */
    private int m_iValue;

    /*
     * description
     */
    private String m_strDescription;

    /*
     * Constructor
     */
    private LoginSubEventType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Only 0 matches; every other code, such as 1, makes enumOf return null.
     */
    public static LoginSubEventType enumOf(int value) {
        for(LoginSubEventType e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        return null;
    }

    /*
     * Get description
     */
    public String getDescription()
    {
        return m_strDescription;
    }

    /**
     * Get value
     */
    public int getValue()
    {
        return m_iValue;
    }
}
