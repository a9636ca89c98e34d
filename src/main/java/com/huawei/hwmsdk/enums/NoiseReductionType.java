/*
 * Lists four noise reduction settings coded 0 to 3 and converts between each constant and its
 * code.
 */
package com.huawei.hwmsdk.enums;

public enum NoiseReductionType {
    /**
     * Code 0 is the closed setting, so enumOf(0) returns a real constant, while 4 or more returns
     * null.
     */
    NOISE_REDUCTION_TYPE_TNR_CLOSE(0, " TODO "),
    NOISE_REDUCTION_TYPE_TNR_LOCAL(1, " TODO "),
    NOISE_REDUCTION_TYPE_TNR_REMOTE(2, " TODO "),
    NOISE_REDUCTION_TYPE_PNR_REMOTE(3, " TODO ");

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
    private NoiseReductionType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Compares each constant's code with the argument in declaration order and returns the first
     * equal one; for example, 3 gives NOISE_REDUCTION_TYPE_PNR_REMOTE.
     */
    public static NoiseReductionType enumOf(int value) {
        for(NoiseReductionType e: values()){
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
