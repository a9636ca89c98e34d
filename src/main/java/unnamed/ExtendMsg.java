package unnamed;

/**
 * A component message parsed from a 1008 notification, tagged with its kind.
 */
public class ExtendMsg {
    private ExtendMsgType msgType;

    public ExtendMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(ExtendMsgType msgType) {
        this.msgType = msgType;
    }
}
