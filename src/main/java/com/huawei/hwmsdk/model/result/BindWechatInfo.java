/*
 * Collects a bind token, verification code, user message and channel partner. Each setter stores
 * one value and returns this for chaining, and nothing is readable back here.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Bind wechat info.
 */
public class BindWechatInfo {
    private String bindToken;

    private String verifyCode;

    private String userMessage;

    private String channelPartner;

    public BindWechatInfo setBindToken(String bindToken) {
        this.bindToken = bindToken;
        return this;
    }

    public BindWechatInfo setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
        return this;
    }

    public BindWechatInfo setUserMessage(String userMessage) {
        this.userMessage = userMessage;
        return this;
    }

    public BindWechatInfo setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
