package com.huawei.hwmsdk.enums;

/**
 * Indicates authentication type.
 */
public enum AuthType {
    /**
     * Indicates account+password authentication.:账号鉴权
     */
    AUTH_ACCOUNT(0, "Indicates account+password authentication.:账号鉴权"),

    /**
     * Indicates the app ID authentication.:应用ID鉴权
     */
    AUTH_APPID(1, "Indicates the app ID authentication.:应用ID鉴权"),

    /**
     * Indicates the register token auth type.:注册时鉴权
     */
    AUTH_REGISTER_TOKEN(2, "Indicates the register token auth type.:注册时鉴权"),

    /**
     * Indicates the verifycode auth type.:验证码登录
     */
    AUTH_VERIFYCODE(3, "Indicates the verifycode auth type.:验证码登录"),

    /**
     * Indicates the wechat auth type.:微信登录验证
     */
    AUTH_WECHAT(4, "Indicates the wechat auth type.:微信登录验证"),

    /**
     * Indicates the refresh token auth type.:usg长token登录usg
     */
    AUTH_USG_TOKEN(5, "Indicates the refresh token auth type.:usg长token登录usg"),

    /**
     * xxxxx:无效值
     */
    AUTH_TYPE_BUTT(6, "xxxxx:无效值");

    private int value;
    private String description;

    private AuthType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Scans values() for a matching code. Codes 0 to 6 resolve, AUTH_TYPE_BUTT included, and
     * anything else returns null.
     */
    public static AuthType enumOf(int num) {
        for (AuthType element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    /**
     * These codes differ from AuthTypePrivate. App ID authentication is 1 here but 2 there, so a
     * code from one enum must not be passed to the other's enumOf.
     */
    public int getValue() {
        return value;
    }

}
