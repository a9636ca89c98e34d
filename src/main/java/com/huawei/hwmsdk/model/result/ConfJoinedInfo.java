/*
 * Carries what is reported once joining a conference succeeds: the conference's base info and two
 * flags, one for a no-login join and one for SVC. Setters return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * 入会成功时需要回调的信息
 *
 */
public class ConfJoinedInfo {
    /**
     * 基本信息
     */
    private ConfBaseInfo baseInfo;
    /**
     * 是否免登录入会
     */
    private boolean isNoLogin;
    /**
     * 是否为SVC会议
     */
    private boolean isSvc;

    public ConfBaseInfo getBaseInfo() {
        return this.baseInfo;
    }

    public boolean getIsNoLogin() {
        return this.isNoLogin;
    }

    public boolean getIsSvc() {
        return this.isSvc;
    }

    /**
     * Stores the ConfBaseInfo reference directly, so the caller and this object share the same
     * instance.
     */
    public ConfJoinedInfo setBaseInfo(ConfBaseInfo baseInfo) {
        this.baseInfo = baseInfo;

        return this;
    }

    public ConfJoinedInfo setIsNoLogin(boolean isNoLogin) {
        this.isNoLogin = isNoLogin;

        return this;
    }

    public ConfJoinedInfo setIsSvc(boolean isSvc) {
        this.isSvc = isSvc;

        return this;
    }
}
