/*
 * Chooses how the network connection is made: 0 is automatic by default, 1 is forced VPN and 2 is
 * forced direct. Codes and constants convert both ways.
 */
package com.huawei.hwmsdk.enums;

public enum NetConnectType {
    NET_CONNECT_AUTO(0, "Indicates auto:默认值，自动模式"),
    NET_CONNECT_FORCE_VPN(1, "Indicates force vpn:强制vpn(内网)模式"),
    NET_CONNECT_FORCE_DIRECT(2, "Indicates force direct connect:强制直连(公网)模式");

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
    private NetConnectType(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Codes outside 0 to 2 return null, not NET_CONNECT_AUTO, so a caller wanting the default must
     * substitute it itself.
     */
    public static NetConnectType enumOf(int value) {
        for(NetConnectType e: values()){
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
