/*
 * Numbers four constants 0 to 3, CHAT_PERMISSION_PRIVATE_ONLY, CHAT_PERMISSION_FORBIDDEN_ALL,
 * CHAT_PERMISSION_FREE_TALK and CHAT_PERMISSION_PUBLIC_ONLY, each with a description; enumOf
 * converts an int back.
 */
package com.huawei.hwmsdk.enums;

/**
 * Chat permission.
 */
public enum ChatPermission {
    CHAT_PERMISSION_PRIVATE_ONLY(0, "Indicates chat permission private only."),
    CHAT_PERMISSION_FORBIDDEN_ALL(1, "Indicates chat permission forbidden all."),
    CHAT_PERMISSION_FREE_TALK(2, "Indicates chat permission free talk."),
    CHAT_PERMISSION_PUBLIC_ONLY(3, "Indicates chat permission public only."),;

    ChatPermission(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ChatPermission enumOf(int value) {
        // Searches in declaration order, which here matches code order: enumOf(3) returns
        // CHAT_PERMISSION_PUBLIC_ONLY after four comparisons, and enumOf(4) returns null, which
        // callers must check.
        for (ChatPermission item : ChatPermission.values()) {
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
