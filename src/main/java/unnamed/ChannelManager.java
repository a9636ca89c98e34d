package unnamed;

import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat channels of the meeting by channel id (the IM group id), at most one per channel type.
 */
public class ChannelManager {
    private final Map<String, ChannelInfo> channels = new LinkedHashMap<>();

    /**
     * An id already known keeps its counts; another channel of the same type is replaced.
     */
    public synchronized void addChannel(String channelId, ChannelType channelType) {
        if (channels.containsKey(channelId)) {
            return;
        }
        removeChannel(channelType);
        channels.put(channelId, new ChannelInfo(channelType));
    }

    public synchronized void removeChannel(ChannelType channelType) {
        channels.values().removeIf(info -> info.getChannelType() == channelType);
    }

    public synchronized void removeAllChannels() {
        channels.clear();
    }

    /**
     * The id of the channel of that type, or null when there is none.
     */
    public synchronized String getChannelId(ChannelType channelType) {
        for (Map.Entry<String, ChannelInfo> entry : channels.entrySet()) {
            if (entry.getValue().getChannelType() == channelType) {
                return entry.getKey();
            }
        }
        return null;
    }

    public synchronized List<String> getChannelIds() {
        return new ArrayList<>(channels.keySet());
    }

    public synchronized Map<String, ChannelInfo> getChannels() {
        return new LinkedHashMap<>(channels);
    }

    public synchronized void updateLatestMessage(LatestChatMessageInfo info) {
        ChannelInfo channelInfo = channels.get(info.getChannelId());
        if (channelInfo != null) {
            channelInfo.updateLatest(info.getLatestMsgId(), info.getMsgTotalCount());
        }
    }

    public synchronized void addReceivedCount(String channelId, int count) {
        ChannelInfo channelInfo = channels.get(channelId);
        if (channelInfo != null) {
            channelInfo.addReceived(count);
        }
    }

    public synchronized void addSentCount(String channelId, int count) {
        ChannelInfo channelInfo = channels.get(channelId);
        if (channelInfo != null) {
            channelInfo.addSent(count);
        }
    }

    public synchronized long getMessageCount(String channelId) {
        ChannelInfo channelInfo = channels.get(channelId);
        return channelInfo != null ? channelInfo.getLockscreenVisibility() : 0L;
    }
}
