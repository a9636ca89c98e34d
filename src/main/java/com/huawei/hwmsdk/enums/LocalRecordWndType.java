/*
 * Names the big and small windows of a local recording as codes 0 and 1, and maps codes to
 * constants and back.
 */
package com.huawei.hwmsdk.enums;

public enum LocalRecordWndType {
    LOCAL_RECORD_WND_BIG(0, "Indicates wnd big.:大画面"),
    LOCAL_RECORD_WND_SMALL(1, "Indicates wnd small.:小画面");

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
    private LocalRecordWndType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Any code other than 0 or 1 finds no constant and returns null; for example, enumOf(1) is
     * LOCAL_RECORD_WND_SMALL but enumOf(2) is null.
     */
    public static LocalRecordWndType enumOf(int value) {
        for(LocalRecordWndType e: values()){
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
