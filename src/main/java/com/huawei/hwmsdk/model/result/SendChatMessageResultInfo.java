/*
 * Carries the outcome of sending a chat message: a client-side message id string, a numeric
 * message id, a server send time and a channel id, all set through chained setters.
 */
package com.huawei.hwmsdk.model.result;

public class SendChatMessageResultInfo {
    /**
     * clientMsgId is a String while msgId is a long, so they are separate identifiers that are not
     * converted into each other here.
     */
    private String clientMsgId;
    private long msgId;
    private long serverSendTime;
    private String channelId;

    public String getClientMsgId() {
        return clientMsgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getServerSendTime() {
        return serverSendTime;
    }

    public String getChannelId() {
        return channelId;
    }

    public SendChatMessageResultInfo setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
        return this;
    }

    public SendChatMessageResultInfo setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    public SendChatMessageResultInfo setServerSendTime(long serverSendTime) {
        this.serverSendTime = serverSendTime;
        return this;
    }

    public SendChatMessageResultInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }
}
