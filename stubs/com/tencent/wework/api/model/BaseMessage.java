/*
 * Stand-in for the WeCom (enterprise WeChat) open SDK: a message to or from the WeCom app.
 */
package com.tencent.wework.api.model;

public class BaseMessage {
}
