package unnamed;

/**
 * 消息通知监听类
 *
 */
public interface ConfMsgListener {
    /**
     * 会议消息通知接口
     *
     * @param msg  ConfEvent
     * @param type ByteArrayConsumer
     */
    void confMsgNotify(ConfEvent msg, ByteArrayConsumer type);
}
