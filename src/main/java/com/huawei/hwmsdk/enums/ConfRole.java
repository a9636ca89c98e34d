/*
 * Maps five conference roles to codes 0 to 4 (attendee, host, audience, cohost and waiting) and
 * back through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * Conf role.
 */
public enum ConfRole {
    ROLE_ATTENDEE(0, "Indicates role attendee."),
    ROLE_HOST(1, "Indicates role host."),
    ROLE_AUDIENCE(2, "Indicates role audience."),
    ROLE_COHOST(3, "Indicates role cohost."),
    ROLE_WAITING(4, "Indicates role waiting."),;

    ConfRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ConfRole enumOf(int value) {
        // Scans in declaration order. enumOf(3) returns ROLE_COHOST on the fourth comparison, and
        // a code of 5 or a negative code returns null.
        for (ConfRole item : ConfRole.values()) {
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
