package unnamed;

/**
 * One chat channel of the meeting: its type and the message counts ChatController keeps for it.
 */
public class ChannelInfo {
    private final ChannelType channelType;
    private long latestMsgId;
    private int msgTotalCount;
    private int receivedCount;
    private int sentCount;

    public ChannelInfo(ChannelType channelType) {
        this.channelType = channelType;
    }

    public ChannelType getChannelType() {
        return channelType;
    }

    void updateLatest(long latestMsgId, int msgTotalCount) {
        this.latestMsgId = latestMsgId;
        this.msgTotalCount = msgTotalCount;
    }

    void addReceived(int count) {
        receivedCount += count;
    }

    void addSent(int count) {
        sentCount += count;
    }

    public long getLatestMsgId() {
        return latestMsgId;
    }

    /**
     * Messages the server holds for the channel, as the last refresh notice told.
     */
    public int getImportance() {
        return msgTotalCount;
    }

    /**
     * Messages this client received or sent in the channel since it was added.
     */
    public int getLockscreenVisibility() {
        return receivedCount + sentCount;
    }
}
