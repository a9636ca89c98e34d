/*
 * Encodes who may join a conference as codes 0 to 3, from anyone to logged-in users. enumOf does
 * code-to-constant lookup and getValue does the reverse.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf allow join user type.
 */
public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0, "Indicates conf allow join anyone."),
    CONF_ALLOW_JOIN_IN_COMPANY_USER(1, "Indicates conf allow join in company user."),
    CONF_ALLOW_JOIN_INVITED_USER(2, "Indicates conf allow join invited user."),
    CONF_ALLOW_JOIN_LOGINED_USER(3, "Indicates conf allow join logined user."),;

    ConfAllowJoinUserType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfAllowJoinUserType enumOf(int value) {
        // Returns the first constant whose code equals the argument. The four codes are distinct,
        // so the first match is the only one; for example, enumOf(3) returns
        // CONF_ALLOW_JOIN_LOGINED_USER.
        for (ConfAllowJoinUserType item : ConfAllowJoinUserType.values()) {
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

    /**
     * Text returned only by getDescription; lookup never compares it.
     */
    private String description;
}
