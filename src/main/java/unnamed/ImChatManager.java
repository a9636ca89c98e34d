package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.AppNotifyInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageResultInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerInfo;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The meeting chat: keeps the meeting's chat channels through ChatController, sends text, counts
 * unread messages and hands each message to the listeners (bullet screen, chat tips, waiting room)
 * as a chat item. On a listener, onItemsLoaded brings new messages (as a refresh, the queried
 * ones), onItemClicked a message whose sending failed and onTabChanged the unread count.
 *
 * A chat item is a MeetingInfoModel: title is the state ("0101" failed, "0102" sent, "0201"
 * received), password the sender's name, description and subject the text, muted a
 * private message with recurrence its target, hidden a message of the waiting room.
 */
public final class ImChatManager implements AppNotifyListener {
    private static final String TAG = "ImChatManager";

    static final String STATE_SEND_FAILED = "0101";
    static final String STATE_SENT = "0102";
    static final String STATE_RECEIVED = "0201";

    private final ChatController chatController = new ChatController();
    private final List<SelectionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Names by user uuid, one map for each list the SDK reports (attendees, audience, waiting
     * list, waiting-room managers); a message without a sender name takes its name from here.
     */
    private final Map<String, Map<String, String>> namesByList = new ConcurrentHashMap<>();
    /**
     * False while the chat screen is open: its messages are read as they come.
     */
    private volatile boolean notifyEnabled = true;
    private volatile int unreadCount;

    private ImChatManager() {
        chatController.onCallStateChanged(this);
    }

    public static ImChatManager getInstance() {
        return Holder.INSTANCE;
    }

    public void addListener(SelectionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SelectionListener listener) {
        listeners.remove(listener);
    }

    /**
     * Turning notification off (the chat screen opens) marks every message read.
     */
    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
        if (!enabled) {
            setUnreadCount(0);
        }
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public int getUnreadMessageCount() {
        return unreadCount;
    }

    public boolean isChatAvailable() {
        return SdkConfig.isChatEnabled()
                && (!TextUtils.isEmpty(getConfGroupId()) || !TextUtils.isEmpty(getChannelName()));
    }

    /**
     * The waiting room's channel: the one shared with the meeting's managers when there is one,
     * else the waiting room's own.
     */
    public String getChannelName() {
        ChannelManager channelManager = ChatController.getChannelManager(chatController);
        String dynamicId = channelManager.getChannelId(ChannelType.WAITING_ROOM_DYNAMIC_CHANNEL);
        return dynamicId != null ? dynamicId : channelManager.getChannelId(ChannelType.WAITING_ROOM_CHANNEL);
    }

    public String getConfGroupId() {
        return ChatController.getChannelManager(chatController).getChannelId(ChannelType.MEETING_CHANNEL);
    }

    public String getBroadcastGroupId() {
        return ChatController.getChannelManager(chatController).getChannelId(ChannelType.BROADCAST_CHANNEL);
    }

    public String getOrgId() {
        SelfConstantInfo selfInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        return selfInfo != null ? selfInfo.getOrgId() : "";
    }

    /**
     * The listeners see the message once the SDK answers: as sent, or as failed.
     */
    public void sendTextMessage(SendChatMessageInfo chatMsgInfo, AttendeeIdentityInfo target) {
        SendChatMessageInfo filled = chatController.applyOperation(chatMsgInfo, new LogListener() {
            @Override
            public void log(String clientMsgId, int errorCode, String message) {
                ErrorLogHelper.logError(TAG, "sendTextMessage failed: " + errorCode + " " + message);
                MeetingInfoModel item = toSentItem(chatMsgInfo, target, STATE_SEND_FAILED);
                for (SelectionListener listener : listeners) {
                    listener.onItemClicked(item);
                }
            }

            @Override
            public void logObject(String clientMsgId, Object result) {
                notifyItems(toSentItem(chatMsgInfo, target, STATE_SENT));
            }
        });
        ErrorLogHelper.logInfo(TAG, "sendTextMessage " + (filled.getMsgInfo() != null
                ? filled.getMsgInfo().getClientMsgId() : ""));
    }

    public void clearResources() {
        chatController.onRefreshNeeded();
        namesByList.clear();
        notifyEnabled = true;
        setUnreadCount(0);
    }

    public void setSelfName(String name) {
        chatController.setConfId(name);
    }

    public void updateMeetingInfo(MeetingInfo meetingInfo) {
        if (meetingInfo != null) {
            chatController.onMeetingInfo(meetingInfo);
        }
    }

    /**
     * Moving to the waiting room leaves the meeting's channels; the waiting room's arrive with its
     * info.
     */
    public void enterWaitingRoom() {
        chatController.onRefreshNeeded();
        setUnreadCount(0);
    }

    public void handleWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo) {
        chatController.onWaitingRoomInfo(waitingRoomInfo);
    }

    public void reportWaitingRoomGroupId(String groupId) {
        ChatController.getChannelManager(chatController).addChannel(groupId, ChannelType.WAITING_ROOM_DYNAMIC_CHANNEL);
    }

    public void leaveWaitingRoomGroup() {
        ChatController.getChannelManager(chatController).removeChannel(ChannelType.WAITING_ROOM_DYNAMIC_CHANNEL);
    }

    public void handleBroadcastGroupId(String groupId) {
        chatController.onBreakoutConfInfo(new ConfInfoInBreakoutConf().setCimGroupId(groupId));
    }

    public void clearBroadcastChannel() {
        chatController.onReset();
    }

    public void setConfAttendees(List<AttendeeInfo> attendees) {
        putNames("conf", attendees);
    }

    public void setBreakoutAttendees(List<AttendeeInfo> attendees) {
        putNames("audience", attendees);
    }

    public void setRoomAttendees(List<AttendeeInfo> attendees) {
        putNames("waiting", attendees);
    }

    public void setWaitingRoomAttendees(List<WaitingRoomManagerInfo> managers) {
        Map<String, String> names = new ConcurrentHashMap<>();
        for (WaitingRoomManagerInfo manager : managers != null ? managers : Collections.<WaitingRoomManagerInfo>emptyList()) {
            if (manager != null && manager.getUserUuid() != null && manager.getName() != null) {
                names.put(manager.getUserUuid(), manager.getName());
            }
        }
        namesByList.put("managers", names);
    }

    private void putNames(String list, List<AttendeeInfo> attendees) {
        Map<String, String> names = new ConcurrentHashMap<>();
        for (AttendeeInfo attendee : attendees != null ? attendees : Collections.<AttendeeInfo>emptyList()) {
            if (attendee != null && attendee.getUserUuid() != null && attendee.getName() != null) {
                names.put(attendee.getUserUuid(), attendee.getName());
            }
        }
        namesByList.put(list, names);
    }

    @Override
    public void onAppNotify(AppNotifyInfo appNotifyInfo) {
        ErrorLogHelper.logDebug(TAG, "onAppNotify module: " + appNotifyInfo.getNotifyModule());
    }

    /**
     * A message of another user counts unread unless the chat screen is open.
     */
    @Override
    public void onChatMessage(ConfMessageInfo message) {
        MeetingInfoModel item = toMessageItem(message);
        if (!isSelf(message.getSenderUserUuid()) && notifyEnabled) {
            setUnreadCount(unreadCount + 1);
        }
        notifyItems(item);
    }

    /**
     * The messages of the meeting's channel so far (the waiting room's while waiting) reach the
     * listener as one refresh.
     */
    public void queryMessages(SelectionListener listener) {
        String channelId = !TextUtils.isEmpty(getConfGroupId()) ? getConfGroupId() : getChannelName();
        if (TextUtils.isEmpty(channelId)) {
            return;
        }
        chatController.handleEvent(new QueryChatMessageInfo().setChannelId(channelId), new LogListener() {
            @Override
            public void log(String channel, int errorCode, String message) {
                ErrorLogHelper.logError(TAG, "queryMessages failed: " + errorCode + " " + message);
            }

            @Override
            public void logObject(String channel, Object result) {
                List<MeetingInfoModel> items = new ArrayList<>();
                List<ConfMessageInfo> messages = ((QueryChatMessageResultInfo) result).getMessageList();
                for (ConfMessageInfo message : messages != null ? messages : Collections.<ConfMessageInfo>emptyList()) {
                    items.add(toMessageItem(message));
                }
                listener.onItemsLoaded(items, true);
            }
        });
    }

    private MeetingInfoModel toMessageItem(ConfMessageInfo message) {
        boolean isSelf = isSelf(message.getSenderUserUuid());
        MeetingInfoModel item = toItem(message, isSelf ? STATE_SENT : STATE_RECEIVED);
        item.setMeetingType(isSelf ? ChatMessageType2.MsgSendText : ChatMessageType2.MsgRecvText);
        return item;
    }

    @Override
    public void onChannelRefresh(String channelId) {
        ErrorLogHelper.logDebug(TAG, "onChannelRefresh " + channelId);
        for (SelectionListener listener : listeners) {
            listener.onTabChanged(unreadCount);
        }
    }

    private void setUnreadCount(int count) {
        unreadCount = count;
        for (SelectionListener listener : listeners) {
            listener.onTabChanged(count);
        }
    }

    private void notifyItems(MeetingInfoModel item) {
        List<MeetingInfoModel> items = Collections.singletonList(item);
        for (SelectionListener listener : listeners) {
            listener.onItemsLoaded(items, false);
        }
    }

    private boolean isSelf(String senderUuid) {
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        return senderUuid != null && loginStateInfo != null && senderUuid.equals(loginStateInfo.getUuid());
    }

    private MeetingInfoModel toSentItem(SendChatMessageInfo chatMsgInfo, AttendeeIdentityInfo target, String state) {
        ConfMessageInfo message = chatMsgInfo.getMsgInfo() != null ? chatMsgInfo.getMsgInfo() : new ConfMessageInfo();
        MeetingInfoModel item = toItem(message, state);
        item.setMeetingType(ChatMessageType2.MsgSendText);
        NameInfo selfName = NativeSDK.getConfStateApi().getSelfName();
        item.setPassword(selfName != null ? selfName.getName() : null);
        if (item.isMuted()) {
            item.setRecurrence(target);
        }
        return item;
    }

    private MeetingInfoModel toItem(ConfMessageInfo message, String state) {
        MeetingInfoModel item = new MeetingInfoModel();
        item.setTitle(state);
        String senderName = message.getSenderName();
        if (TextUtils.isEmpty(senderName) && message.getSenderUserUuid() != null) {
            for (Map<String, String> names : namesByList.values()) {
                if (names.containsKey(message.getSenderUserUuid())) {
                    senderName = names.get(message.getSenderUserUuid());
                    break;
                }
            }
        }
        item.setPassword(senderName);
        item.setRemark(message.getSenderUserUuid());
        item.setDescription(message.getContent());
        item.setSubject(message.getContent());
        item.setMuted(message.getOptions() != null && message.getOptions().getIsPrivate());
        String channelId = message.getChannelId();
        item.setHidden(channelId != null && channelId.equals(getChannelName()));
        item.setStartTime(new Timestamp(message.getServerSendTime()));
        return item;
    }

    private static final class Holder {
        private static final ImChatManager INSTANCE = new ImChatManager();
    }
}
