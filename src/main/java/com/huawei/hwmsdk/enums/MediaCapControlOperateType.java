/*
 * Encodes a media capability control operation as 0 to enable or 1 to disable, plus a third
 * constant with code 2, and converts codes both ways.
 */
package com.huawei.hwmsdk.enums;

public enum MediaCapControlOperateType {
    MEDIA_CAP_CONTROL_OPERATE_TYPE_ENABLE(0, "Indicates enable.:开启"),
    MEDIA_CAP_CONTROL_OPERATE_TYPE_DISABLE(1, "Indicates disable.:关闭"),
    /**
     * MEDIA_CAP_CONTROL_OPERATE_TYPE_BUTT is a real constant, so enumOf(2) returns it rather than
     * null. Only codes outside 0 to 2 give null.
     */
    MEDIA_CAP_CONTROL_OPERATE_TYPE_BUTT(2, " TODO ");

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
    private MediaCapControlOperateType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    public static MediaCapControlOperateType enumOf(int value) {
        for(MediaCapControlOperateType e: values()){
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
