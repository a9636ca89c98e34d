/*
 * Holds one chat-message query result: a channel id, a message list, the smallest and largest
 * message ids and a total count. Each field has a getter, and a fluent setter that returns this so
 * calls can chain.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class QueryChatMessageResultInfo {
    private String channelId;
    private long maxMsgId;
    /**
     * The list is stored as the given reference, so later changes made by the caller show through
     * getMessageList. Nothing checks the list against msgTotalCount or against the min and max id
     * bounds.
     */
    private List<ConfMessageInfo> messageList;
    private long minMsgId;
    private int msgTotalCount;

    public String getChannelId() {
        return this.channelId;
    }

    public long getMaxMsgId() {
        return this.maxMsgId;
    }

    public List<ConfMessageInfo> getMessageList() {
        return this.messageList;
    }

    public long getMinMsgId() {
        return this.minMsgId;
    }

    public int getMsgTotalCount() {
        return this.msgTotalCount;
    }

    public QueryChatMessageResultInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public QueryChatMessageResultInfo setMaxMsgId(long maxMsgId) {
        this.maxMsgId = maxMsgId;
        return this;
    }

    public QueryChatMessageResultInfo setMessageList(List<ConfMessageInfo> messageList) {
        this.messageList = messageList;
        return this;
    }

    public QueryChatMessageResultInfo setMinMsgId(long minMsgId) {
        this.minMsgId = minMsgId;
        return this;
    }

    public QueryChatMessageResultInfo setMsgTotalCount(int msgTotalCount) {
        this.msgTotalCount = msgTotalCount;
        return this;
    }
}
