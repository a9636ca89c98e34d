/*
 * Built up by chaining setters that each store one value unchecked and return this; the timestamp
 * reads 0 and the reference fields read null until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ClientDeviceType;

/**
 * Wraps a single ConfMessageInfo by reference (null until setMsgInfo runs) with the sender and
 * the time the app adds before sending.
 */
public class SendChatMessageInfo {
    private ConfMessageInfo msgInfo;
    /**
     * Only msgInfo has a getter, while senderName, senderUuid, timestamp and clientDeviceType have
     * setters alone, so within this class they can be written but not read back.
     */
    private String senderName;
    private String senderUuid;
    private long timestamp;
    private ClientDeviceType clientDeviceType;

    public ConfMessageInfo getMsgInfo() {
        return msgInfo;
    }

    /**
     * Changes made to the passed object after this call are visible through getMsgInfo.
     */
    public SendChatMessageInfo setMsgInfo(ConfMessageInfo msgInfo) {
        this.msgInfo = msgInfo;
        return this;
    }

    public SendChatMessageInfo setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public SendChatMessageInfo setSenderUuid(String senderUuid) {
        this.senderUuid = senderUuid;
        return this;
    }

    public SendChatMessageInfo setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public SendChatMessageInfo setClientDeviceType(ClientDeviceType clientDeviceType) {
        this.clientDeviceType = clientDeviceType;
        return this;
    }
}
