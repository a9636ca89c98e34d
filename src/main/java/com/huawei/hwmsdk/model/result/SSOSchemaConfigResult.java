/*
 * Holds an app id, an agent id and separate Android and iOS schema URLs, all null until set. The
 * setters take a generic param, store it unchecked and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

public class SSOSchemaConfigResult {
    private String appId;
    
    private String agentId;
    
    /**
     * The Android and iOS URLs are separate fields, so setting one leaves the other unchanged.
     */
    private String androiodWechatSchemaUrl;
    
    private String iosWechatSchemaUrl;

    public String getAppId() {
        return this.appId;
    }

    public String getAgentId() {
        return this.agentId;
    }

    public String getAndroiodWechatSchemaUrl() {
        return this.androiodWechatSchemaUrl;
    }

    public String getIosWechatSchemaUrl() {
        return this.iosWechatSchemaUrl;
    }

    
    public SSOSchemaConfigResult setAppId(String param) {
        this.appId = param;
        return this;
    }

    public SSOSchemaConfigResult setAgentId(String param) {
        this.agentId = param;
        return this;
    }

    public SSOSchemaConfigResult setAndroiodWechatSchemaUrl(String param) {
        this.androiodWechatSchemaUrl = param;
        return this;
    }

    public SSOSchemaConfigResult setIosWechatSchemaUrl(String param) {
        this.iosWechatSchemaUrl = param;
        return this;
    }
}
