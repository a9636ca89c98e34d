package com.huawei.hwmsdk.enums;

/**
 * 操作类型
 */
public enum PushOperationType {

    /**
     * [en]Indicates register the push service.
     * [cn]注册PUSH服务
     */
    PUSH_REGISTER(0, "[en]Indicates register the push service. [cn]注册PUSH服务"),

    /**
     * [en]Indicates deregister the push service.
     * [cn]注销PUSH服务
     */
    PUSH_UNREGISTER(1, "[en]Indicates deregister the push service. [cn]注销PUSH服务"),

    /**
     * [en]Indicates close the push service.
     * [cn]关闭PUSH服务
     */
    PUSH_ClOSE_PUSH(2, "[en]Indicates close the push service. [cn]关闭PUSH服务"),

    /**
     * Keep values unique, because enumOf returns the first constant that matches.
     */
    PUSH_OPRRATION_TYPE_BUTT(3, " TODO ");

    private int value;

    private String description;

    PushOperationType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 通过value获取枚举
     * @param value - 枚举的值
     * @return 获取对应的PushOperationType,当为空，返回null
     */
    public static PushOperationType enumOf(int value) {
        // Values run 0 to 3 without gaps. enumOf(3) returns PUSH_OPRRATION_TYPE_BUTT like any
        // other constant, and anything outside 0 to 3 returns null.
        for (PushOperationType enumValue : PushOperationType.values()) {
            if (enumValue.value == value) {
                return enumValue;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
