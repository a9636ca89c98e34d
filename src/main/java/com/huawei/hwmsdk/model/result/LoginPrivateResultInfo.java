/*
 * Carries the values returned by a login as a mutable record: domains, auth type, tokens, account
 * and password pairs, flags, a timestamp and a user id. Each field has a getter that returns it
 * and a setter that overwrites it and returns this for chaining. No method validates, derives or
 * links fields, so a field that is never set reads as null, 0 or false by its type.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuthTypePrivate;

public class LoginPrivateResultInfo {
    /**
     * 当前认证的域名
     */
    private String authDomain;

    /**
     * 认证类型
     */
    private AuthTypePrivate authType;

    /**
     * 绑定信息token
     */
    private String bindToken;

    /**
     * 绑定方式
     */
    private int bindType;

    /**
     * 是否第一次成功登录
     */
    private boolean firstSuccessLogin;

    /**
     * 免费账号
     */
    private String freeAccount;

    /**
     * 免费密码
     */
    private String freePassword;

    /**
     * 是否绑定手机号
     */
    private int isBindMobile;

    /**
     * 是否首次登录
     */
    private boolean isFirstLogin;

    /**
     * 是否为免费版用户
     */
    private boolean isFreeUser;

    /**
     * 是否为灰度用户
     */
    private boolean isGrayUser;

    /**
     * 付费帐号
     */
    private String paidAccount;

    /**
     * 付费密码
     */
    private String paidPassword;

    /**
     * 刷新token
     */
    private String refreshToken;

    /**
     * 当前使用的站点域名
     */
    private String siteDomain;

    /**
     * 第三方认证帐号
     */
    private String thirdAccount;

    /**
     * 第三方认证密钥
     */
    private String thirdUserInfoKey;

    /**
     * Undocumented int carried through unchanged; it reads 0 until setUcStatus is called.
     */
    private int ucStatus;

    /**
     * USG token
     */
    private String usgToken;

    /**
     * UTC时间戳
     */
    private long utcTime;

    /**
     * 用户id
     */
    private String uuid;

    public String getAuthDomain() {
        return authDomain;
    }

    public AuthTypePrivate getAuthType() {
        return authType;
    }

    public String getBindToken() {
        return bindToken;
    }

    /**
     * bindType is a raw int, not an enum, so its allowed values are not constrained by this class.
     */
    public int getBindType() {
        return bindType;
    }

    /**
     * firstSuccessLogin and isFirstLogin are two separate booleans, each set by its own setter;
     * neither is computed from the other.
     */
    public boolean getFirstSuccessLogin() {
        return firstSuccessLogin;
    }

    public String getFreeAccount() {
        return freeAccount;
    }

    public String getFreePassword() {
        return freePassword;
    }

    /**
     * Although named like a flag, isBindMobile is an int, so callers compare it to a number rather
     * than test it as a boolean; it defaults to 0.
     */
    public int getIsBindMobile() {
        return isBindMobile;
    }

    public boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public boolean getIsFreeUser() {
        return isFreeUser;
    }

    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    public String getPaidAccount() {
        return paidAccount;
    }

    public String getPaidPassword() {
        return paidPassword;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getSiteDomain() {
        return siteDomain;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public String getThirdUserInfoKey() {
        return thirdUserInfoKey;
    }

    public int getUcStatus() {
        return ucStatus;
    }

    public String getUsgToken() {
        return usgToken;
    }

    /**
     * Returned exactly as stored as a long; this class applies no unit conversion or time-zone
     * handling.
     */
    public long getUtcTime() {
        return utcTime;
    }

    public String getUuid() {
        return uuid;
    }

    public LoginPrivateResultInfo setAuthDomain(String authDomain) {
        this.authDomain = authDomain;
        return this;
    }

    public LoginPrivateResultInfo setAuthType(AuthTypePrivate authType) {
        this.authType = authType;
        return this;
    }

    public LoginPrivateResultInfo setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public LoginPrivateResultInfo setBindType(int bindType) {
        this.bindType = bindType;
        return this;
    }

    public LoginPrivateResultInfo setFirstSuccessLogin(boolean firstSuccessLogin) {
        this.firstSuccessLogin = firstSuccessLogin;
        return this;
    }

    public LoginPrivateResultInfo setFreeAccount(String freeAccount) {
        this.freeAccount = freeAccount;
        return this;
    }

    /**
     * The password string is held as given, in the same way as every other string field, and stays
     * on the object until overwritten.
     */
    public LoginPrivateResultInfo setFreePassword(String freePassword) {
        this.freePassword = freePassword;
        return this;
    }

    public LoginPrivateResultInfo setIsBindMobile(int isBindMobile) {
        this.isBindMobile = isBindMobile;
        return this;
    }

    public LoginPrivateResultInfo setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
        return this;
    }

    public LoginPrivateResultInfo setIsFreeUser(boolean isFreeUser) {
        this.isFreeUser = isFreeUser;
        return this;
    }

    public LoginPrivateResultInfo setIsGrayUser(boolean isGrayUser) {
        this.isGrayUser = isGrayUser;
        return this;
    }

    public LoginPrivateResultInfo setPaidAccount(String paidAccount) {
        this.paidAccount = paidAccount;
        return this;
    }

    public LoginPrivateResultInfo setPaidPassword(String paidPassword) {
        this.paidPassword = paidPassword;
        return this;
    }

    public LoginPrivateResultInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public LoginPrivateResultInfo setSiteDomain(String siteDomain) {
        this.siteDomain = siteDomain;
        return this;
    }

    public LoginPrivateResultInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public LoginPrivateResultInfo setThirdUserInfoKey(String thirdUserInfoKey) {
        this.thirdUserInfoKey = thirdUserInfoKey;
        return this;
    }

    public LoginPrivateResultInfo setUcStatus(int ucStatus) {
        this.ucStatus = ucStatus;
        return this;
    }

    public LoginPrivateResultInfo setUsgToken(String usgToken) {
        this.usgToken = usgToken;
        return this;
    }

    /**
     * Any long is accepted, including 0 or negative values; 0 is also what the getter returns if
     * this setter is never called.
     */
    public LoginPrivateResultInfo setUtcTime(long utcTime) {
        this.utcTime = utcTime;
        return this;
    }

    /**
     * The id is stored unchanged, and nothing here checks its format or uniqueness.
     */
    public LoginPrivateResultInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
