/*
 * Identifies a chat channel and a range of messages by start and end message IDs, with chained
 * setters.
 */
package com.huawei.hwmsdk.model.result;

public class QueryChatMessageInfo {

    private String channelId;

    /**
     * Nothing here checks that startMsgId is not greater than endMsgId. Both default to 0, so an
     * unset range runs from 0 to 0.
     */
    private long startMsgId;

    private long endMsgId;

    public long getEndMsgId() {
        return endMsgId;
    }

    public long getStartMsgId() {
        return startMsgId;
    }

    public String getChannelId() {
        return channelId;
    }

    public QueryChatMessageInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public QueryChatMessageInfo setEndMsgId(long endMsgId) {
        this.endMsgId = endMsgId;
        return this;
    }

    public QueryChatMessageInfo setStartMsgId(long startMsgId) {
        this.startMsgId = startMsgId;
        return this;
    }
}
