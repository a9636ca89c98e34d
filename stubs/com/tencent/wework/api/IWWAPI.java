/*
 * Stand-in for the WeCom (enterprise WeChat) open SDK, which no registry here serves: only the
 * members the app calls. See WWAPIFactory.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {

    boolean isWWAppInstalled();

    boolean registerApp(String appId);

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);
}
