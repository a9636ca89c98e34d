package com.huawei.idea.ideasharesdk.sdk;

import com.huawei.idea.ideasharesdk.object.AppMsg;
import com.huawei.idea.ideasharesdk.object.AppMsgType;

/**
 * Receives the messages of a registered application channel.
 */
public interface ChannelCallback {
    void handlePayload(AppMsgType type, AppMsg msg);
}
