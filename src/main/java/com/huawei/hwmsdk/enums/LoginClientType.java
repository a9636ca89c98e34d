/*
 * Identifies login client kinds by non-contiguous codes (0, 5, 6, 16, 24, 65, 66) and converts
 * between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 客户端类型
 *
 */
public enum LoginClientType {
    /**
     * The codes have gaps, so values such as 1 to 4 or 7 to 15 match no client here, and enumOf
     * returns null for them.
     */
    LOGINLOGIC_E_CLIENT_WEB(0, "Indicates web client.:Web客户端类型"),
    LOGINLOGIC_E_CLOUDLINK_PC(5, "cloudlink pc.:cloudlink win类型"),
    LOGINLOGIC_E_CLOUDLINK_MOBILE(6, "cloudlink mobile:cloudlink 手机类型"),
    LOGINLOGIC_E_WORKPLACE_PC(16, "workplace pc:workplace win类型"),
    LOGINLOGIC_E_CLOUDLINK_PAD(24, "pad:cloudlink pad类型"),
    LOGINLOGIC_E_TEMP_MOBILE(65, "tmp mobile:cloudlink mobile类型"),
    LOGINLOGIC_E_TEMP_PAD(66, "tmp pad:cloudlink pad类型");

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
    private LoginClientType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Searches linearly in declaration order over only seven constants; for example, enumOf(24)
     * returns LOGINLOGIC_E_CLOUDLINK_PAD, and enumOf(65) returns LOGINLOGIC_E_TEMP_MOBILE.
     */
    public static LoginClientType enumOf(int value) {
        for(LoginClientType e: values()){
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
