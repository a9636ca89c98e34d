/*
 * Holds one channel's latest chat state: its id, the id of the newest message, a list of message
 * records and a total count. Setters store values and return the object for chaining, and getters
 * hand them back unchanged.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class LatestChatMessageInfo {
    /**
     * 频道ID
     */
    private String channelId;

    /**
     * 最新消息ID
     */
    private long latestMsgId;

    /**
     * 聊天消息列表
     */
    private List<ConfMessageInfo> messageList;

    /**
     * 消息总个数
     */
    private int msgTotalCount;

    public String getChannelId() {
        return channelId;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }

    public List<ConfMessageInfo> getMessageList() {
        return messageList;
    }

    public int getMsgTotalCount() {
        return msgTotalCount;
    }

    public LatestChatMessageInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public LatestChatMessageInfo setLatestMsgId(long latestMsgId) {
        this.latestMsgId = latestMsgId;
        return this;
    }

    /**
     * The reference is stored without a copy, so later changes to the caller's list show through
     * getMessageList, and msgTotalCount is not updated to match the list size.
     */
    public LatestChatMessageInfo setMessageList(List<ConfMessageInfo> messageList) {
        this.messageList = messageList;
        return this;
    }

    public LatestChatMessageInfo setMsgTotalCount(int msgTotalCount) {
        this.msgTotalCount = msgTotalCount;
        return this;
    }
}
