package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalTakeoverMode;
import com.huawei.hwmsdk.enums.LoginCorpType;
import com.huawei.hwmsdk.enums.UserStatus;

/**
 * 终端登录状态信息
 */
public class LoginPrivateStateInfo extends LoginStateInfo {
    /**
     * 是否首次登录成功
     */
    private boolean firstSuccessLogin;

    /**
     * 服务器作为UC的精简部署后生成的心跳推送地址，该地址需要用于终端心跳的发送
     */
    private String pushServerUrl;

    /**
     * 基础通信能力是否可以使用
     */
    private boolean basicCallAbility;

    /**
     * 第三方企业名称（微信登录时显示）
     */
    private String weChatName;

    /**
     * JSON类型的accesstoken，用于调用会议侧的接口（第三方登录使用）
     */
    private String jwtToken;

    /**
     * 刷新token
     */
    private String refreshToken;

    /**
     * 登录后获取的会议侧地址
     */
    private String confServerAddr;

    /**
     * 获取第三方登录获取会议服务器地址的端口
     */
    private int confServerPort;

    /**
     * 登录后获取的云会议侧地址
     */
    private String ctdServerUrl;

    /**
     * 供CTD使用的端口
     */
    private int ctdPort;

    /**
     * 是否支持IMP协议的IM消息使用
     */
    private boolean isUsgEnable;

    /**
     * Null until setCorpType is called, so readers of getCorpType must handle null as well as the
     * three states.
     */
    private LoginCorpType corpType;

    /**
     * 终端登录意图
     */
    private int loginIntent;

    /**
     * 隐私声明最近一次更新的版本号
     */
    private String privacyVersion;

    /**
     * 是否返回IM能力
     */
    private boolean isConfImEnable;

    /**
     * Null until set; nothing in this class derives it from corpType or the other login fields.
     */
    private LocalTakeoverMode localTakeoverMode;

    /**
     * IM是否禁用
     */
    private boolean imDisable;

    /**
     * 用户状态
     */
    private UserStatus userStatus;

    /**
     * 是否绑定手机
     */
    private boolean isBindPhone;

    /**
     * Primitive, so a result that never called setIsGrayUser reads as false, the same as an
     * explicit false.
     */
    private boolean isGrayUser;

    /**
     * Same default as isGrayUser: unset and false cannot be told apart.
     */
    private boolean isFreeUser;

    /**
     * 获取{@link #isBindPhone}
     *
     * @return 是否绑定手机
     */
    public boolean getIsBindPhone() {
        return isBindPhone;
    }

    /**
     * 设置{@link #isBindPhone}
     *
     * @param isBindPhone 是否绑定手机
     * @return 对象实例
     */
    public LoginPrivateStateInfo setIsBindPhone(boolean isBindPhone) {
        // Setters of this class return LoginPrivateStateInfo, but the ones inherited from
        // LoginStateInfo return the base type. Call these first in a chain; a chain that starts
        // with a base setter needs a cast before it can reach them.
        this.isBindPhone = isBindPhone;
        return this;
    }

    /**
     * 获取{@link #isGrayUser}
     *
     * @return 是否是灰度用户
     */
    public boolean getIsGrayUser() {
        return isGrayUser;
    }

    /**
     * 设置{@link #isGrayUser}
     *
     * @param isGrayUser 是否是灰度用户
     * @return 对象实例
     */
    public LoginPrivateStateInfo setIsGrayUser(boolean isGrayUser) {
        this.isGrayUser = isGrayUser;
        return this;
    }

    /**
     * 获取{@link #isFreeUser}
     *
     * @return 是否是免费用户
     */
    public boolean getIsFreeUser() {
        return isFreeUser;
    }

    /**
     * 设置{@link #isFreeUser}
     *
     * @param isFreeUser 是否是免费用户
     * @return 对象实例
     */
    public LoginPrivateStateInfo setIsFreeUser(boolean isFreeUser) {
        this.isFreeUser = isFreeUser;
        return this;
    }

    /**
     * 获取{@link #firstSuccessLogin}
     *
     * @return 是否首次登录成功
     */
    public boolean getFirstSuccessLogin() {
        return firstSuccessLogin;
    }

    /**
     * 设置{@link #firstSuccessLogin}
     *
     * @param firstSuccessLogin 是否首次登录成功
     * @return 对象实例
     */
    public LoginPrivateStateInfo setFirstSuccessLogin(boolean firstSuccessLogin) {
        this.firstSuccessLogin = firstSuccessLogin;
        return this;
    }

    /**
     * 获取{@link #pushServerUrl}
     *
     * @return 服务器作为UC的精简部署后生成的心跳推送地址，该地址需要用于终端心跳的发送
     */
    public String getPushServerUrl() {
        // Null until set, so any code that reads it to send heartbeats must check for null.
        return pushServerUrl;
    }

    /**
     * 设置{@link #pushServerUrl}
     *
     * @param pushServerUrl 服务器作为UC的精简部署后生成的心跳推送地址，该地址需要用于终端心跳的发送
     * @return 对象实例
     */
    public LoginPrivateStateInfo setPushServerUrl(String pushServerUrl) {
        this.pushServerUrl = pushServerUrl;
        return this;
    }

    /**
     * 获取{@link #basicCallAbility}
     *
     * @return 基础通信能力是否可以使用
     */
    public boolean getBasicCallAbility() {
        return basicCallAbility;
    }

    /**
     * 设置{@link #basicCallAbility}
     *
     * @param basicCallAbility 基础通信能力是否可以使用
     * @return 对象实例
     */
    public LoginPrivateStateInfo setBasicCallAbility(boolean basicCallAbility) {
        this.basicCallAbility = basicCallAbility;
        return this;
    }

    /**
     * 获取{@link #weChatName}
     *
     * @return 第三方企业名称（微信登录时显示）
     */
    public String getWeChatName() {
        return weChatName;
    }

    /**
     * 设置{@link #weChatName}
     *
     * @param weChatName 第三方企业名称（微信登录时显示）
     * @return 对象实例
     */
    public LoginPrivateStateInfo setWeChatName(String weChatName) {
        this.weChatName = weChatName;
        return this;
    }

    /**
     * 获取{@link #jwtToken}
     *
     * @return JSON类型的accesstoken，用于调用会议侧的接口（第三方登录使用）
     */
    public String getJwtToken() {
        return jwtToken;
    }

    /**
     * 设置{@link #jwtToken}
     *
     * @param jwtToken JSON类型的accesstoken，用于调用会议侧的接口（第三方登录使用）
     * @return 对象实例
     */
    public LoginPrivateStateInfo setJwtToken(String jwtToken) {
        // Stored exactly as passed; no parsing or format check of the token happens here.
        this.jwtToken = jwtToken;
        return this;
    }

    /**
     * 获取{@link #refreshToken}
     *
     * @return 刷新token
     */
    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * 设置{@link #refreshToken}
     *
     * @param refreshToken 刷新token
     * @return 对象实例
     */
    public LoginPrivateStateInfo setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    /**
     * 获取{@link #confServerAddr}
     *
     * @return 登录后获取的会议侧地址
     */
    public String getConfServerAddr() {
        return confServerAddr;
    }

    /**
     * 设置{@link #confServerAddr}
     *
     * @param confServerAddr 登录后获取的会议侧地址
     * @return 对象实例
     */
    public LoginPrivateStateInfo setConfServerAddr(String confServerAddr) {
        this.confServerAddr = confServerAddr;
        return this;
    }

    /**
     * 获取{@link #confServerPort}
     *
     * @return 获取第三方登录获取会议服务器地址的端口
     */
    public int getConfServerPort() {
        // Zero when never set, so a port of 0 means no value was filled in.
        return confServerPort;
    }

    /**
     * 设置{@link #confServerPort}
     *
     * @param confServerPort 获取第三方登录获取会议服务器地址的端口
     * @return 对象实例
     */
    public LoginPrivateStateInfo setConfServerPort(int confServerPort) {
        this.confServerPort = confServerPort;
        return this;
    }

    /**
     * 获取{@link #ctdServerUrl}
     *
     * @return 登录后获取的云会议侧地址
     */
    public String getCtdServerUrl() {
        return ctdServerUrl;
    }

    /**
     * 设置{@link #ctdServerUrl}
     *
     * @param ctdServerUrl 登录后获取的云会议侧地址
     * @return 对象实例
     */
    public LoginPrivateStateInfo setCtdServerUrl(String ctdServerUrl) {
        this.ctdServerUrl = ctdServerUrl;
        return this;
    }

    /**
     * 获取{@link #ctdPort}
     *
     * @return 供CTD使用的端口
     */
    public int getCtdPort() {
        // Same rule as confServerPort: 0 is the unset value.
        return ctdPort;
    }

    /**
     * 设置{@link #ctdPort}
     *
     * @param ctdPort 供CTD使用的端口
     * @return 对象实例
     */
    public LoginPrivateStateInfo setCtdPort(int ctdPort) {
        this.ctdPort = ctdPort;
        return this;
    }

    /**
     * 获取{@link #isUsgEnable}
     *
     * @return 是否支持IMP协议的IM消息使用
     */
    public boolean getIsUsgEnable() {
        return isUsgEnable;
    }

    /**
     * 设置{@link #isUsgEnable}
     *
     * @param usgEnable 是否支持IMP协议的IM消息使用
     * @return 对象实例
     */
    public LoginPrivateStateInfo setIsUsgEnable(boolean usgEnable) {
        // The parameter name differs from the field, so the bare assignment reaches the field.
        // Renaming the parameter to isUsgEnable would make this a self-assignment and leave the
        // field false.
        isUsgEnable = usgEnable;
        return this;
    }

    /**
     * 获取 {@link #corpType}
     *
     * @return 未登录、登录旧会场、登录新会场
     */
    public LoginCorpType getCorpType() {
        return corpType;
    }

    /**
     * 设置 {@link #corpType}
     *
     * @param corpType 未登录、登录旧会场、登录新会场
     * @return 对象实例
     */
    public LoginPrivateStateInfo setCorpType(LoginCorpType corpType) {
        this.corpType = corpType;
        return this;
    }

    /**
     * 获取{@link #loginIntent}
     *
     * @return 终端登录意图
     */
    public int getLoginIntent() {
        return loginIntent;
    }

    /**
     * 设置{@link #loginIntent}
     *
     * @param loginIntent 终端登录意图
     * @return 对象实例
     */
    public LoginPrivateStateInfo setLoginIntent(int loginIntent) {
        // Plain int with no range check; any value the caller passes is kept.
        this.loginIntent = loginIntent;
        return this;
    }

    /**
     * 获取{@link #privacyVersion}
     *
     * @return 隐私声明最近一次更新的版本号
     */
    public String getPrivacyVersion() {
        return privacyVersion;
    }

    /**
     * 设置{@link #privacyVersion}
     *
     * @param privacyVersion 隐私声明最近一次更新的版本号
     * @return 对象实例
     */
    public LoginPrivateStateInfo setPrivacyVersion(String privacyVersion) {
        this.privacyVersion = privacyVersion;
        return this;
    }

    /**
     * 获取{@link #isConfImEnable}
     *
     * @return 是否返回IM能力
     */
    public boolean getIsConfImEnable() {
        return isConfImEnable;
    }

    /**
     * 设置{@link #isConfImEnable}
     *
     * @param confImEnable 是否返回IM能力
     * @return 对象实例
     */
    public LoginPrivateStateInfo setIsConfImEnable(boolean confImEnable) {
        // Same naming rule as setIsUsgEnable: keep the parameter name distinct from the field, or
        // add this.
        isConfImEnable = confImEnable;
        return this;
    }

    /**
     * 获取{@link #localTakeoverMode}
     *
     * @return 本地会议接管类型
     */
    public LocalTakeoverMode getLocalTakeoverMode() {
        return localTakeoverMode;
    }

    /**
     * 设置{@link #localTakeoverMode}
     *
     * @param localTakeoverMode 本地会议接管类型
     * @return 对象实例
     */
    public LoginPrivateStateInfo setLocalTakeoverMode(LocalTakeoverMode localTakeoverMode) {
        this.localTakeoverMode = localTakeoverMode;
        return this;
    }

    /**
     * 获取{@link #imDisable}
     *
     * @return IM是否禁用
     */
    public boolean getImDisable() {
        return imDisable;
    }

    /**
     * 设置{@link #imDisable}
     *
     * @param imDisable IM是否禁用
     * @return 对象实例
     */
    public LoginPrivateStateInfo setImDisable(boolean imDisable) {
        // Set independently of isConfImEnable and isUsgEnable; nothing here keeps the three IM
        // flags consistent with each other.
        this.imDisable = imDisable;
        return this;
    }

    /**
     * 获取{@link #userStatus}
     *
     * @return 用户状态
     */
    public UserStatus getUserStatus() {
        return userStatus;
    }

    /**
     * 设置{@link #userStatus}
     *
     * @param userStatus 用户状态
     * @return 对象实例
     */
    public LoginPrivateStateInfo setUserStatus(UserStatus userStatus) {
        // Null until set, like the other enum fields of this class.
        this.userStatus = userStatus;
        return this;
    }
}
