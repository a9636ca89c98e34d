/*
 * Holds one notice sub-event type, CONF_NOTICE with code 0, and converts between that code and the
 * constant.
 */
package com.huawei.hwmsdk.enums;

public enum NoticeSubEventType {
    CONF_NOTICE(0, "Indicates conf notice:公告");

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
    private NoticeSubEventType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static NoticeSubEventType enumOf(int value) {
        for(NoticeSubEventType e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        // Reached for every code except 0, so any other sub-event code arriving as an int maps to
        // null.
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
