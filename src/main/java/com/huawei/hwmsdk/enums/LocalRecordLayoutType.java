/*
 * Holds three local recording layout types coded 0 to 2. enumOf looks a constant up by code, and
 * getValue gives the code back.
 */
package com.huawei.hwmsdk.enums;

public enum LocalRecordLayoutType {
    LOCAL_RECORD_LAYOUT_TYPE_PIP(0, "Indicates type PIP.:画中画"),
    LOCAL_RECORD_LAYOUT_TYPE_SIDE_BY_SIDE(1, "Indicates type PIP.:并列"),
    LOCAL_RECORD_LAYOUT_TYPE_GRID_VIEW(2, "Indicates type grid view.:宫格");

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
    private LocalRecordLayoutType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Returns the first constant whose code matches, so 2 yields
     * LOCAL_RECORD_LAYOUT_TYPE_GRID_VIEW. The codes are distinct, so the order of the constants
     * does not change the answer.
     */
    public static LocalRecordLayoutType enumOf(int value) {
        for(LocalRecordLayoutType e: values()){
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
