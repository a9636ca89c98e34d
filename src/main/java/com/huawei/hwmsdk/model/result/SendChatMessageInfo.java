package com.huawei.hwmsdk.model.result;

/**
 * Wraps a single ConfMessageInfo by reference; it is null until setMsgInfo runs.
 */
public class SendChatMessageInfo {
    private ConfMessageInfo msgInfo;

    public ConfMessageInfo getMsgInfo() {
        return msgInfo;
    }

    public SendChatMessageInfo setMsgInfo(ConfMessageInfo msgInfo) {
        this.msgInfo = msgInfo;
        return this;
    }
}
