/*
 * Sets how many users may share at once: 0 is the invalid value, 1 allows single sharing and 2
 * allows multiple. It converts codes both ways.
 */
package com.huawei.hwmsdk.enums;

/**
 * 指示多共享类型
 *
 */

public enum MultiShareType {
    /**
     * MULTI_SHARE_TYPE_DEFULT is returned for code 0, so a non-null result from enumOf can still
     * be the invalid value and must be checked separately from null.
     */
    MULTI_SHARE_TYPE_DEFULT(0, "Invalid value.:无效值"),
    MULTI_SHARE_TYPE_SINGAL(1, "Indicates only one user can share.:只允许单人共享"),
    MULTI_SHARE_TYPE_MULTI(2, "Indicates not only one user can share.:允许多人共享");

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
    private MultiShareType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static MultiShareType enumOf(int value) {
        for(MultiShareType e: values()){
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
