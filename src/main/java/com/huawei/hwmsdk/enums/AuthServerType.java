/*
 * Maps the integer codes 0 and 1 to the two authentication server kinds, each carrying a fixed
 * description; enumOf turns a code back into a constant and getValue returns the code.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates authentication server type.
 */
public enum AuthServerType {
    /**
     * Indicates user has not binded.:单点登录
     */
    AUTH_SERVER_TYPE_OAUTH2(0, "Indicates user has not binded.:单点登录"),
    /**
     * Indicates enterprise wechat login.:企业微信登录
     */
    AUTH_SERVER_TYPE_ENTERPRISE_WECHAT(1, "Indicates enterprise wechat login.:企业微信登录");

    private int value;
    private String description;

    private AuthServerType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Scans values() in declaration order; any code other than 0 or 1 returns null, so callers
     * must handle a null result.
     */
    public static AuthServerType enumOf(int num) {
        for (AuthServerType element : values()) {
            if (element.value == num) {
                return element;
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
