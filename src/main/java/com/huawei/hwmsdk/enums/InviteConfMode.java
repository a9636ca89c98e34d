/*
 * Names the modes in which a conference is joined after an invitation, either a normal join or one
 * of several retry cases, each tied to an integer value from 0 to 5 and a description.
 */
package com.huawei.hwmsdk.enums;

/**
 * 邀请入会模式
 *
 */
public enum InviteConfMode {

    /**
     * 正常入会
     */
    INVITE_MODE_NORMAL(0, "Indicates xxxx.:正常入会"),

    /**
     * 无码流重连后入会
     */
    INVITE_MODE_RETRY_OF_NOSTREAM(1, "Indicates xxxx.:无码流重连后入会"),

    /**
     * 断网重连后
     */
    INVITE_MODE_RETRY_OF_OUTNET(2, "Indicates xxxx.:断网重连后"),

    /**
     * tls 闪断
     */
    INVITE_MODE_RETRY_OF_TLS_UNESTABLISH(3, "Indicates xxxx.:tls闪断"),

    /**
     * 端口切换
     */
    INVITE_MODE_RETRY_OF_PORT_CHANGE(4, "Indicates xxxx.:端口切换"),

    /**
     * 预留
     */
    INVITE_MODE_BUFF(5, "TODO");

    private int value;
    private String description;

    InviteConfMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Checks each constant in turn; the values are unique, so at most one matches, and 6 or any
     * other unlisted number yields null.
     */
    public static InviteConfMode enumOf(int value) {
        for (InviteConfMode code : InviteConfMode.values()) {
            if (code.value == value) {
                return code;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
