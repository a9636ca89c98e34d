/*
 * Gives three log handling types the codes 0 to 2 and converts between each constant and its code.
 */
package com.huawei.hwmsdk.enums;

public enum LogType {
    LOG_TYPE_NOTHING(0, "Indicates anonymize nothing:直接打印"),
    LOG_TYPE_DIRECT(1, "Indicates try anonymizing something:尝试匿名化"),
    LOG_TYPE_DOTDATA(2, "Indicates track events:错误级别");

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
    private LogType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static LogType enumOf(int value) {
        for(LogType e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        // Codes outside 0 to 2 return null rather than falling back to LOG_TYPE_NOTHING.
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
        // Returns the code fixed in the constructor, so LogType.enumOf(t.getValue()) gives back t
        // for every constant.
        return m_iValue;
    }
}
