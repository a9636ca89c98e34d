package unnamed;

/**
 * 消息通知监听类
 *
 */
public interface ConfMsgListener {
    /**
     * 会议消息通知接口
     *
     * @param msg  ConfMessage
     * @param type ByteArrayConsumer
     */
    void confMsgNotify(ConfMessage msg, ByteArrayConsumer type);
}
