package unnamed;

/**
 * Declaration order sets ordinal(); reordering changes those values.
 */
public enum ChatMessageType2 {
    PromptDate,       // 时间消息
    MsgSendText,    // 发送的文本消息
    MsgRecvText,    //接受的文本消息
}
