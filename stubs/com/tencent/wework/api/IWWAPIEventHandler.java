/*
 * Stand-in for the WeCom (enterprise WeChat) open SDK: the answer of the WeCom app to a request.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {

    void handleResp(BaseMessage resp);
}
