/*
 * Defines three local takeover modes coded 0 to 2 and converts between each constant and its
 * integer code.
 */
package com.huawei.hwmsdk.enums;

public enum LocalTakeoverMode {
    LOCAL_TAKEOVER_MODE_DEFAULT(0, " TODO "),
    LOCAL_TAKEOVER_MODE_TAKEOVER(1, " TODO "),
    LOCAL_TAKEOVER_MODE_FORCE_TAKEOVER(2, " TODO ");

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
    private LocalTakeoverMode(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Walks values(), which returns a fresh array on each call, and stops at the matching code.
     * enumOf(2) gives LOCAL_TAKEOVER_MODE_FORCE_TAKEOVER, and enumOf(3) gives null.
     */
    public static LocalTakeoverMode enumOf(int value) {
        for(LocalTakeoverMode e: values()){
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
