/*
 * Lists leave-conference modes as constants coded 7 to 25. enumOf and getValue convert between
 * each constant and its integer code.
 */
package com.huawei.hwmsdk.enums;

public enum LeaveConfMode {
    /**
     * Codes start at 7 rather than 0, so enumOf returns null for 0 through 6 as well as for
     * anything above 25.
     */
    MODE_NORMAL(7, "Indicates xxxx.:正常离会"),
    MODE_NOSTREAM(8, "Indicates xxxx.:无码流重连后离会"),
    MODE_OUTNET(9, "Indicates xxxx.:断网重连后"),
    MODE_TLS_UNESTABLISH(10, "Indicates xxxx.:tls闪断"),
    MODE_ON_CONF_END(11, "Indicates xxxx.:服务器挂断"),
    MODE_PORT_CHANGE(12, "Indicates xxxx.:端口切换"),
    MODE_NET_BREAK(13, "Indicates xxxx.:无码流探测断网离会"),
    MODE_OUTNET_TIMEOUT(14, "Indicates xxxx.:断网重连超时离会"),
    MODE_ON_MMR_ROOM_LEAVE(15, "Indicates xxxx.:mmr离会"),
    MODE_ON_RTC_ROOM_LEAVE(16, "Indicates xxxx.:rtc离会"),
    MODE_ON_KICK_OUT(17, "Indicates xxxx.:rtc被踢离会"),
    MODE_ON_LOGOUT(18, "Indicates xxxx.:rtc登出离会"),
    MODE_ON_OF_USER_DELETE(19, "Indicates xxxx.:rtc用户注销离会"),
    MODE_ON_JOINCONF_FAILED(20, "Indicates xxxx.:rtc加入会议失败离会"),
    MODE_ON_MMR_JOINCONF_FAILED(21, "Indicates xxxx.:rtcMMR加入会议失败离会"),
    MODE_ON_ACCEPT_CONF_TIMEOUT(22, "Indicates xxxx.:rtc被邀入会超时离会"),
    MODE_ON_JOIN_CONF_TIMEOUT(23, "Indicates xxxx.:加入会议超时"),
    MODE_MMR_MEDIA_REJOIN(24, "Indicates mmr media rejoin.:MMR媒体重入会"),
    MODE_LITE_MODE_SWITCH(25, "Indicates lite mode switch.:lite模式变化");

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
    private LeaveConfMode(int value, String description)
    {
        this.m_iValue = value;
        this.m_strDescription = description;
    }

    /**
     * Scans values() in declaration order and returns the constant whose code equals the argument.
     * Each code is used once, so at most one constant can match: for example, 17 gives
     * MODE_ON_KICK_OUT.
     */
    public static LeaveConfMode enumOf(int value) {
        for(LeaveConfMode e: values()){
            if (e.m_iValue == value) {
                return e;
            }
        }
        // Reached only when no constant carries the code, so a caller must treat null as an
        // unknown mode.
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
