/*
 * Maps the codes 0 to 2 to the constants CLOUD_RECORD, LIVE and CLOUD_RECORD_AND_LIVE. enumOf
 * turns a code into its constant, and getValue turns it back.
 */
package com.huawei.hwmsdk.enums;

public enum LayoutConfigRange {
    CLOUD_RECORD(0, " TODO "),
    LIVE(1, " TODO "),
    CLOUD_RECORD_AND_LIVE(2, " TODO ");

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
    private LayoutConfigRange(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static LayoutConfigRange enumOf(int value) {
        for(LayoutConfigRange e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        // Any code outside 0 to 2, such as 3 or -1, falls through the scan and yields null, so
        // callers must check the result before use.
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
