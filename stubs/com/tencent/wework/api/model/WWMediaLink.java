/*
 * Stand-in for the WeCom (enterprise WeChat) open SDK: a link shared to a WeCom chat.
 */
package com.tencent.wework.api.model;

public class WWMediaLink extends BaseMessage {
    public String thumbUrl;
    public String webpageUrl;
    public String title;
    public String description;
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}
