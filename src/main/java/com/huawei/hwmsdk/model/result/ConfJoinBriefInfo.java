/*
 * Gives a short summary used for joining a conference: the access number, the conference id,
 * whether joining needs no login and whether a password is required. All four values are set
 * through chained setters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 入会简要信息
 *
 */
public class ConfJoinBriefInfo {
    /**
     * 接入码
     */
    private String accessNumber;
    /**
     * 入会ID
     */
    private String confId;
    /**
     * 是否免登录
     */
    private boolean isNoLogin;
    /**
     * 是否需要入会密码
     */
    private boolean needPwd;

    public String getAccessNumber() {
        return this.accessNumber;
    }

    public String getConfId() {
        return this.confId;
    }

    public boolean getIsNoLogin() {
        return this.isNoLogin;
    }

    /**
     * Defaults to false, so an object on which setNeedPwd was never called reports that no
     * password is needed.
     */
    public boolean getNeedPwd() {
        return this.needPwd;
    }

    public ConfJoinBriefInfo setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;

        return this;
    }

    public ConfJoinBriefInfo setConfId(String confId) {
        this.confId = confId;

        return this;
    }

    public ConfJoinBriefInfo setIsNoLogin(boolean isNoLogin) {
        this.isNoLogin = isNoLogin;

        return this;
    }

    public ConfJoinBriefInfo setNeedPwd(boolean needPwd) {
        this.needPwd = needPwd;

        return this;
    }
}
