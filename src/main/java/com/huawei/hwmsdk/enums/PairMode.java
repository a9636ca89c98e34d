/*
 * Tells a temporary pairing (1) from a fixed one (2) and converts between those codes and
 * constants.
 */
package com.huawei.hwmsdk.enums;

/**
 *指示配对关系
 *
 */

public enum PairMode {
    /**
     * Codes start at 1, so enumOf(0) returns null rather than a default mode, and callers must
     * handle that null as they would any other unknown code.
     */
    PAIR_MODE_TMP(1, "Indicates temp pair mode.:临时配对关系"),
    PAIR_MODE_FIXED(2, "Indicates fixed pair mode.:固定配对关系");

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
    private PairMode(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static PairMode enumOf(int value) {
        for(PairMode e: values()){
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
