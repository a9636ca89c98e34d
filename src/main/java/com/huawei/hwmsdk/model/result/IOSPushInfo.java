/*
 * Gathers the values an Apple push registration uses: certificate and environment types, device
 * and VoIP tokens, two push address strings and an application id. Values are stored unchanged
 * through setters that return this and are read back through plain getters; nothing is validated
 * or combined.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ApnsCertType;
import com.huawei.hwmsdk.enums.ApnsEnvType;

public class IOSPushInfo {
    /**
     * Enum fields read null until set, so callers choosing a certificate or environment from them
     * must handle null.
     */
    private ApnsCertType apnsCertType;//苹果证书信息
    private ApnsEnvType apnsEnvType;//苹果环境信息
    /**
     * Tokens and addresses are plain strings with no format check here.
     */
    private String deviceToken;//设备标识
    private String voipToken;//voip标识
    private String pushImActive;//生产环境的im推送地址
    private String pushVoipActive;//生产环境的voip推送地址
    /**
     * appId is an int, so an unset id reads as 0.
     */
    private int appId;// 应用ID

    public ApnsCertType getApnsCertType() {
        return apnsCertType;
    }

    public ApnsEnvType getApnsEnvType() {
        return apnsEnvType;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public String getVoipToken() {
        return voipToken;
    }

    public String getPushImActive() {
        return pushImActive;
    }

    public String getPushVoipActive() {
        return pushVoipActive;
    }

    public int getAppId() {
        return appId;
    }

    public IOSPushInfo setApnsCertType(ApnsCertType apnsCertType) {
        this.apnsCertType = apnsCertType;
        return this;
    }

    public IOSPushInfo setApnsEnvType(ApnsEnvType apnsEnvType) {
        this.apnsEnvType = apnsEnvType;
        return this;
    }

    public IOSPushInfo setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public IOSPushInfo setVoipToken(String voipToken) {
        this.voipToken = voipToken;
        return this;
    }

    public IOSPushInfo setPushImActive(String pushImActive) {
        this.pushImActive = pushImActive;
        return this;
    }

    public IOSPushInfo setPushVoipActive(String pushVoipActive) {
        this.pushVoipActive = pushVoipActive;
        return this;
    }


    public IOSPushInfo setAppId(int appId) {
        this.appId = appId;
        return this;
    }
}
