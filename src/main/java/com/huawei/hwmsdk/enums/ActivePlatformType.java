/*
 * Pairs the codes 0, 1 and 2 with three platform constants and their descriptions, and converts
 * between code and constant through enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * 显示当前激活平台类型.
 *
 */
public enum ActivePlatformType {
    PLATFORM_HUAWEI_MEETING(0, "meeting:会议"),
    PLATFORM_WELINK(1, "welink:welink"),
    PLATFORM_IDEAMANAGER(2, "ideamanager.:ideamanager"),;

    ActivePlatformType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static ActivePlatformType enumOf(int value) {
        for (ActivePlatformType item : ActivePlatformType.values()) {
            if (item.value == value) {
                return item;
            }
        }
        // Reached for any code other than 0, 1 or 2, such as enumOf(3). The result is null rather
        // than an exception, so callers must check it.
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
