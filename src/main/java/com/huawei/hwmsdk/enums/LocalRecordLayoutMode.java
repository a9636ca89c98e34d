/*
 * Pairs the single-picture and multi-picture local recording layout modes with codes 0 and 1, and
 * converts between constant and code.
 */
package com.huawei.hwmsdk.enums;

public enum LocalRecordLayoutMode {
    LOCAL_RECORD_LAYOUT_MODE_SINGLE(0, "Indicates mode single.:单画面录制模式"),
    LOCAL_RECORD_LAYOUT_MODE_MULTI(1, "Indicates mode multi.:多画面录制模式");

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
    private LocalRecordLayoutMode(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Linear scan over values(): enumOf(1) returns LOCAL_RECORD_LAYOUT_MODE_MULTI, while any code
     * other than 0 or 1 returns null.
     */
    public static LocalRecordLayoutMode enumOf(int value) {
        for(LocalRecordLayoutMode e: values()){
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
