/*
 * Holds one chat message received in a conference: who sent it, when the server sent it, its two
 * identifiers, its content and content type, who it was addressed to, and extra options. It is a
 * plain value. Every setter assigns its argument as given and returns this, and fields left unset
 * stay null or 0.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AudiendeType;
import com.huawei.hwmsdk.enums.ChatMessageType;

public class ConfMessageInfo {
    private String senderName;              /**< 发送者名称 */
    private String senderAliasCN;           /**< 发送者中文别名*/
    private String senderAliasEN;           /**< 发送者英文别名*/
    private String senderUserUuid;          /**< 用户ID */
    private String senderUserAgent;         /**< 发送人代理信息 */
    /**
     * A long stored without any unit conversion or check, and 0 when never set.
     */
    private long serverSendTime;            /**< 服务器发送时间戳 */
    private ChatMessageType contentType;    /**< 聊天内容类型 */
    /**
     * msgId and clientMsgId are independent identifiers of different types. Setting one does not
     * fill the other, and msgId reads 0 when never set.
     */
    private long msgId;                     /**< 消息ID */
    private String clientMsgId;             /**< 客户端消息ID */
    /**
     * Stored whatever contentType says. Nothing here checks that the content and its declared type
     * agree.
     */
    private String content;                 /**< 文本类型的聊天内容 */
    /**
     * audienceType and channelId are set separately, so the receiver id is not checked against the
     * receiver type.
     */
    private AudiendeType audienceType;      /**< 接收者类型 */
    private String channelId;               /**< 接收者ID */
    /**
     * Held by reference, null when no options were attached.
     */
    private MessageOptions options;         /**< 杂项选项 */

    public AudiendeType getAudienceType() {
        return audienceType;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getClientMsgId() {
        return clientMsgId;
    }

    public String getContent() {
        return content;
    }

    public ChatMessageType getContentType() {
        return contentType;
    }

    public long getMsgId() {
        return msgId;
    }

    public MessageOptions getOptions() {
        return options;
    }

    public String getSenderAliasCN() {
        return senderAliasCN;
    }

    public String getSenderAliasEN() {
        return senderAliasEN;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderUserAgent() {
        return senderUserAgent;
    }

    public String getSenderUserUuid() {
        return senderUserUuid;
    }

    public long getServerSendTime() {
        return serverSendTime;
    }

    public ConfMessageInfo setAudienceType(AudiendeType audienceType) {
        this.audienceType = audienceType;
        return this;
    }

    public ConfMessageInfo setChannelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public ConfMessageInfo setClientMsgId(String clientMsgId) {
        this.clientMsgId = clientMsgId;
        return this;
    }

    public ConfMessageInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public ConfMessageInfo setContentType(ChatMessageType contentType) {
        this.contentType = contentType;
        return this;
    }

    public ConfMessageInfo setMsgId(long msgId) {
        this.msgId = msgId;
        return this;
    }

    /**
     * Stores the given object itself rather than a copy. Later changes made through the caller's
     * reference are visible here.
     */
    public ConfMessageInfo setOptions(MessageOptions options) {
        this.options = options;
        return this;
    }

    public ConfMessageInfo setSenderAliasCN(String senderAliasCN) {
        this.senderAliasCN = senderAliasCN;
        return this;
    }

    public ConfMessageInfo setSenderAliasEN(String senderAliasEN) {
        this.senderAliasEN = senderAliasEN;
        return this;
    }

    public ConfMessageInfo setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public ConfMessageInfo setSenderUserAgent(String senderUserAgent) {
        this.senderUserAgent = senderUserAgent;
        return this;
    }

    public ConfMessageInfo setSenderUserUuid(String senderUserUuid) {
        this.senderUserUuid = senderUserUuid;
        return this;
    }

    public ConfMessageInfo setServerSendTime(long serverSendTime) {
        this.serverSendTime = serverSendTime;
        return this;
    }
}
