/*
 * Chooses between no verification, coded 0, and server verification, coded 1, as integers shared
 * with native code. enumOf performs the reverse lookup.
 */
package com.huawei.hwmsdk.enums;

/**
 * Verify mode.
 */
public enum VerifyMode {
    VERIFY_MODE_NONE(0, "Indicates verify mode none."),
    VERIFY_MODE_SERVER(1, "Indicates verify mode server."),;

    VerifyMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static VerifyMode enumOf(int value) {
        // Any code other than 0 or 1 returns null. The method applies no default, so a caller that
        // wants one must pick it itself.
        for (VerifyMode item : VerifyMode.values()) {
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
