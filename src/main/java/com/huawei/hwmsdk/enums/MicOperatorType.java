/*
 * Says whether a microphone operation came from the app itself (0) or from others such as
 * conference control (1), and converts codes both ways.
 */
package com.huawei.hwmsdk.enums;

public enum MicOperatorType {
    MIC_OPERATE_BY_SELF(0, "Indicates operate mic by self.:APP自身操作麦克风"),
    MIC_OPERATE_BY_OTHERS(1, "Indicates operate mic by others.:会控/其他服务消息推送，需要操作麦克风");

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
    private MicOperatorType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * enumOf(0) gives MIC_OPERATE_BY_SELF. Any code other than 0 or 1 yields null, so the result
     * needs a null check before use.
     */
    public static MicOperatorType enumOf(int value) {
        for(MicOperatorType e: values()){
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
