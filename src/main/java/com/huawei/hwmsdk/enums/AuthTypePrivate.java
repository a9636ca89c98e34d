/*
 * Defines eleven private authentication kinds numbered 0 to 10 in declaration order, each with a
 * description. enumOf converts an integer code back to a constant, getValue goes the other way,
 * and getDescription exposes the text set in the constructor.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates authentication type.
 */
public enum AuthTypePrivate {
    /**
     * Indicates account+password authentication.:账号鉴权
     */
    AUTH_ACCOUNT_PRIVATE(0, "Indicates account+password authentication.:账号鉴权"),

    /**
     * Indicates the ticket authentication.:中台toke登录usg
     */
    AUTH_MIDDLE_TOKEN_PRIVATE(1, "Indicates the ticket authentication.:中台toke登录usg"),

    /**
     * Indicates the app ID authentication.:应用ID鉴权
     */
    AUTH_APPID_PRIVATE(2, "Indicates the app ID authentication.:应用ID鉴权"),
    AUTH_AUTHCODE_PRIVATE(3, "Indicates the android smart auth type.:安卓智慧屏"),
    AUTH_REGISTER_TOKEN_PRIVATE(4, "Indicates the register token auth type.:注册时鉴权"),
    AUTH_VERIFYCODE_PRIVATE(5, "Indicates the verifycode auth type.:验证码登录"),
    AUTH_WECHAT_PRIVATE(6, "Indicates the wechat auth type.:微信登录验证"),
    AUTH_USG_TOKEN_PRIVATE(7, "Indicates the refresh token auth type.:usg长token登录usg"),
    AUTH_SSO_PRIVATE(8, "Indicates the sso auth type.:sso登录验证"),
    AUTH_NONCE_PRIVATE(9, "Indicates the nonce auth type.:nonce登录验证"),
    /**
     * Last code, 10; because the codes run from 0 to 10 without gaps, each value here equals its
     * constant's ordinal.
     */
    AUTH_TYPE_BUTT_PRIVATE(10, "TODO");

    private int value;
    private String description;

    private AuthTypePrivate(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Linear search: enumOf(7) returns AUTH_USG_TOKEN_PRIVATE, while a negative code or anything
     * above 10 returns null.
     */
    public static AuthTypePrivate enumOf(int num) {
        for (AuthTypePrivate element : values()) {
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
