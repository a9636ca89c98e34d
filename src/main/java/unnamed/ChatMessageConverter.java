/*
 * Turns SDK conference message records into ChatMessage objects on the CIM channel. Callers use
 * the shared INSTANCE because the constructor is private. convert accepts any object but copies
 * fields only from a ConfMessageInfo; anything else, null included, yields null.
 */
package unnamed;

import com.huawei.hwmsdk.model.result.ConfMessageInfo;

/**
 * converter
 */
public final class ChatMessageConverter {

    public static final ChatMessageConverter INSTANCE = new ChatMessageConverter();

    private static final String TAG = ChatMessageConverter.class.getSimpleName();

    /**
     * Copies the record field by field: ids, sender identity and aliases, channel, content type,
     * content, options and server send time. convert's instanceof check guarantees the record is
     * non-null.
     */
    private final ChatMessage buildChatMessage(ConfMessageInfo confMessageInfo) {
        ChatMessage chatMsg = new ChatMessage(ChannelType2.CIM_CHANNEL);
        chatMsg.setMsgId(confMessageInfo.getMsgId());
        chatMsg.setClientMsgId(confMessageInfo.getClientMsgId());
        chatMsg.setSenderUserUuid(confMessageInfo.getSenderUserUuid());
        chatMsg.setSenderName(confMessageInfo.getSenderName());

        chatMsg.setSenderAliasCN(confMessageInfo.getSenderAliasCN());
        chatMsg.setSenderAliasEN(confMessageInfo.getSenderAliasEN());
        chatMsg.setSenderUserAgent(confMessageInfo.getSenderUserAgent());

        chatMsg.setChannelId(confMessageInfo.getChannelId());
        chatMsg.setContentType(confMessageInfo.getContentType());
        chatMsg.setContent(confMessageInfo.getContent());
        chatMsg.setOptions(confMessageInfo.getOptions());
        chatMsg.setServerSendTime(confMessageInfo.getServerSendTime());
        return chatMsg;
    }

    public final ChatMessage convert(Object info) {
        if (info instanceof ConfMessageInfo) {
            return buildChatMessage((ConfMessageInfo) info);
        } else {
            return null;
        }
    }

    private ChatMessageConverter() {
    }
}
