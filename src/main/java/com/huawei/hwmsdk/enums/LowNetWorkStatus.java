/*
 * Grades network quality as 0 normal, 1 bad and 2 very bad, and converts between those codes and
 * constants.
 */
package com.huawei.hwmsdk.enums;

public enum LowNetWorkStatus {
    /**
     * Codes rise as the status worsens, so comparing getValue() results orders the states from
     * best to worst.
     */
    LOW_NET_WORK_STATUS_NORMAL(0, "Indicates staus normal:网络正常"),
    LOW_NET_WORK_STATUS_BAD(1, "Indicates staus bad:网络差"),
    LOW_NET_WORK_STATUS_VERY_BAD(2, "Indicates staus very bad:网络非常差");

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
    private LowNetWorkStatus(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Codes outside 0 to 2 return null rather than a default such as LOW_NET_WORK_STATUS_NORMAL.
     */
    public static LowNetWorkStatus enumOf(int value) {
        for(LowNetWorkStatus e: values()){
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
