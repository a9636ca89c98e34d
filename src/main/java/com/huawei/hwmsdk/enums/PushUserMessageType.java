/*
 * Lists user configuration push operations, namely deletion, joining or leaving the corp and
 * connection takeover, as values 0 to 3 with descriptions.
 */
package com.huawei.hwmsdk.enums;

/**
 * 推送用户配置操作枚举
 *
 */
public enum PushUserMessageType {
    /// 删除用户
    USER_DELETE(0, "TODO"),
    /// 用户加入企业
    USER_JOIN_THE_CORP(1, "TODO"),
    /// 用户离开了企业
    USER_LEAVE_THE_CORP(2, "TODO"),
    /// 接管其他用户的连接
    USER_CONNECTION_TAKEN_OVER(3,"TODO");

    private int value;
    private String description;

    PushUserMessageType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear lookup by value; an unrecognised push type such as 4 comes back as null.
     */
    public static PushUserMessageType enumOf(int value) {
        for (PushUserMessageType code : PushUserMessageType.values()) {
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
