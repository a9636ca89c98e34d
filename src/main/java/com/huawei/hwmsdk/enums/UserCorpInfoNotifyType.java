/*
 * Lists the kinds of corporate-membership change reported for a user, coded 0 to 3.
 * onUserCorpInfoNotify in IHwmLoginNotifyCallback receives one of these together with an SDKERR.
 */
package com.huawei.hwmsdk.enums;

/**
 * User corp info notify type.
 */
public enum UserCorpInfoNotifyType {
    USER_DELETE(0, "Indicates user delete."),
    USER_JOIN_THE_CORP(1, "Indicates user join the corp."),
    USER_LEAVE_THE_CORP(2, "Indicates user leave the corp."),
    USER_STATUS_CHANGE(3, "Indicates user status change."),;

    UserCorpInfoNotifyType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static UserCorpInfoNotifyType enumOf(int value) {
        // Returns the constant whose value matches. An unknown code such as 4 yields null rather
        // than an exception, so handlers must allow for a missing type.
        for (UserCorpInfoNotifyType item : UserCorpInfoNotifyType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
