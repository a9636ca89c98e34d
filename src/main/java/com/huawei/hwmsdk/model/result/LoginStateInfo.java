package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.LoginState;

/**
 * 登录状态信息
 */
public class LoginStateInfo {
    /**
     * 登录状态
     */
    private LoginState loginState;

    /**
     * 认证服务器地址
     */
    private String authServerAddr;

    /**
     * 终端获取的AppId
     */
    private String appId;

    /**
     * UMC服务器收到请求后返回的access token
     */
    private String accessToken;

    /**
     * 认证服务端口
     */
    private int authServerPort;

    /**
     * 获取登录用户的sip号
     */
    private String sipNumber;

    /**
     * 获取登录用户的account
     */
    private String account;

    /**
     * 获取登录用户的userName
     */
    private String userName;

    /**
     * 获取登录用户的uuid
     */
    private String uuid;

    /**
     * 公司ID
     */
    private String corpId;

    /**
     * 认证域
     */
    private String authDomain;

    /**
     * 小能力标记 能力是否可以使用
     */
    private boolean isCallEnable;

    /**
     * 小能力标记,是否是匿名会议登陆
     */
    private boolean isAnonymousConfLogin;

    /**
     * 第三方账号
     */
    private String thirdAccount;

    /**
     * 是否是nonce会议登录
     */
    private boolean isNonceConfLogin;

    /**
     * 是否允许创建网络研讨会
     */
    private boolean isCanCreateWebinar;

    /**
     * 获取会议服务器类型
     */
    private LoginConfServerType confServerType;

    /**
     * 获取{@link #loginState}
     *
     * @return 登录状态
     */
    public LoginState getLoginState() {
        // Null until setLoginState is called. A switch on a null enum throws NullPointerException,
        // so check for null before switching.
        return loginState;
    }

    /**
     * 设置{@link #loginState}
     *
     * @param loginState 登录状态
     * @return 对象实例
     */
    public LoginStateInfo setLoginState(LoginState loginState) {
        // Returns LoginStateInfo even on a LoginPrivateStateInfo instance, so a chain that reaches
        // this setter loses the subclass setters unless it casts.
        this.loginState = loginState;
        return this;
    }

    /**
     * 获取{@link #authServerAddr}
     *
     * @return 认证服务器地址
     */
    public String getAuthServerAddr() {
        return authServerAddr;
    }

    /**
     * 设置{@link #authServerAddr}
     *
     * @param authServerAddr 认证服务器地址
     * @return 对象实例
     */
    public LoginStateInfo setAuthServerAddr(String authServerAddr) {
        this.authServerAddr = authServerAddr;
        return this;
    }

    /**
     * 获取{@link #appId}
     *
     * @return 终端获取的AppId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 设置{@link #appId}
     *
     * @param appId 终端获取的AppId
     * @return 对象实例
     */
    public LoginStateInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * 获取{@link #accessToken}
     *
     * @return UMC服务器收到请求后返回的access token
     */
    public String getAccessToken() {
        // Only this setter changes the stored token; nothing in this class expires or clears it.
        return accessToken;
    }

    /**
     * 设置{@link #accessToken}
     *
     * @param accessToken UMC服务器收到请求后返回的access token
     * @return 对象实例
     */
    public LoginStateInfo setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * 获取{@link #authServerPort}
     *
     * @return 认证服务端口
     */
    public int getAuthServerPort() {
        // Zero when never set, so 0 stands for no port rather than a usable one.
        return authServerPort;
    }

    /**
     * 设置{@link #authServerPort}
     *
     * @param authServerPort 认证服务端口
     * @return 对象实例
     */
    public LoginStateInfo setAuthServerPort(int authServerPort) {
        this.authServerPort = authServerPort;
        return this;
    }

    /**
     * 获取{@link #sipNumber}
     *
     * @return 登录用户的sip号
     */
    public String getSipNumber() {
        return sipNumber;
    }

    /**
     * 设置{@link #sipNumber}
     *
     * @param sipNumber 登录用户的sip号
     * @return 对象实例
     */
    public LoginStateInfo setSipNumber(String sipNumber) {
        this.sipNumber = sipNumber;
        return this;
    }

    /**
     * 获取{@link #account}
     *
     * @return 登录用户的account
     */
    public String getAccount() {
        // account, userName, uuid and thirdAccount are separate fields; none is filled from
        // another.
        return account;
    }

    /**
     * 设置{@link #account}
     *
     * @param account 登录用户的account
     * @return 对象实例
     */
    public LoginStateInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    /**
     * 获取{@link #userName}
     *
     * @return 登录用户的userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置{@link #userName}
     *
     * @param userName 登录用户的userName
     * @return 对象实例
     */
    public LoginStateInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    /**
     * 获取{@link #uuid}
     *
     * @return 登录用户的uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 设置{@link #uuid}
     *
     * @param uuid 登录用户的uuid
     * @return 对象实例
     */
    public LoginStateInfo setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * 获取{@link #corpId}
     *
     * @return 公司ID
     */
    public String getCorpId() {
        return corpId;
    }

    /**
     * 设置{@link #corpId}
     *
     * @param corpId 公司ID
     * @return 对象实例
     */
    public LoginStateInfo setCorpId(String corpId) {
        // Set independently of corpType in LoginPrivateStateInfo; neither is derived from the
        // other.
        this.corpId = corpId;
        return this;
    }

    /**
     * 获取{@link #authDomain}
     *
     * @return 认证域
     */
    public String getAuthDomain() {
        return authDomain;
    }

    /**
     * 设置{@link #authDomain}
     *
     * @param authDomain 认证域
     * @return 对象实例
     */
    public LoginStateInfo setAuthDomain(String authDomain) {
        this.authDomain = authDomain;
        return this;
    }

    /**
     * 获取{@link #isCallEnable}
     *
     * @return 小能力标记. 能力是否可以使用
     */
    public boolean getIsCallEnable() {
        // Primitive flag: an object that never had setIsCallEnable called reports false.
        return isCallEnable;
    }

    /**
     * 设置{@link #isCallEnable}
     *
     * @param isCallEnable 小能力标记. 能力是否可以使用
     * @return 对象实例
     */
    public LoginStateInfo setIsCallEnable(boolean isCallEnable) {
        this.isCallEnable = isCallEnable;
        return this;
    }

    /**
     * 获取{@link #isAnonymousConfLogin}
     *
     * @return 小能力标记. 是否是匿名会议登陆
     */
    public boolean getIsAnonymousConfLogin() {
        return isAnonymousConfLogin;
    }

    /**
     * 设置{@link #isAnonymousConfLogin}
     *
     * @param isAnonymousConfLogin 小能力标记. 是否是匿名会议登陆
     * @return 对象实例
     */
    public LoginStateInfo setIsAnonymousConfLogin(boolean isAnonymousConfLogin) {
        this.isAnonymousConfLogin = isAnonymousConfLogin;
        return this;
    }

    /**
     * 获取{@link #thirdAccount}
     *
     * @return 第三方账号
     */
    public String getThirdAccount() {
        return thirdAccount;
    }

    /**
     * 设置{@link #thirdAccount}
     *
     * @param thirdAccount 第三方账号
     * @return 对象实例
     */
    public LoginStateInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    /**
     * 获取{@link #isNonceConfLogin}
     *
     * @return 是否是nonce会议登录
     */
    public boolean getIsNonceConfLogin() {
        // isNonceConfLogin and isAnonymousConfLogin are set independently; nothing stops both
        // being true at once.
        return isNonceConfLogin;
    }

    /**
     * 设置{@link #isNonceConfLogin}
     *
     * @param isNonceConfLogin 是否是nonce会议登录
     * @return 对象实例
     */
    public LoginStateInfo setIsNonceConfLogin(boolean isNonceConfLogin) {
        this.isNonceConfLogin = isNonceConfLogin;
        return this;
    }

    /**
     * 获取 {@link #isCanCreateWebinar}
     *
     * @return boolean
     */
    public boolean getIsCanCreateWebinar() {
        // Defaults to false, so webinar creation reads as not allowed until set.
        return isCanCreateWebinar;
    }

    /**
     * 设置 {@link #isCanCreateWebinar}
     *
     * @param isCanCreateWebinar boolean
     * @return 对象实例
     */
    public LoginStateInfo setIsCanCreateWebinar(boolean isCanCreateWebinar) {
        this.isCanCreateWebinar = isCanCreateWebinar;
        return this;
    }

    /**
     * 获取{@link #confServerType}
     *
     * @return 会议服务器类型
     */
    public LoginConfServerType getConfServerType() {
        // Null until set, and needs the same null check as loginState.
        return confServerType;
    }

    /**
     * 设置{@link #confServerType}
     *
     * @param confServerType 获取会议服务器类型
     * @return 对象实例
     */
    public LoginStateInfo setConfServerType(LoginConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }
}
