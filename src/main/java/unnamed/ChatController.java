/*
 * Manages in-meeting chat: it tracks which chat channels exist as meeting, waiting-room and
 * breakout info arrives, fills in and sends outgoing messages, and relays incoming SDK
 * notifications to the one AppNotifyListener held in chatListener. The first info event calls
 * prepareJoin, which reads the user's uuid, name and connection state and registers three SDK
 * callbacks. onRefreshNeeded drops all channels and unregisters those callbacks, so the next info
 * event starts over. A send fills in defaults synchronously, then posts the SDK call to the
 * main-thread handler, whose SendChatMessageCallback reports back and bumps the channel's sent
 * count.
 */
package unnamed;

import android.os.Build;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.PrivateLoginNotifyCallback;
import com.huawei.hwmsdk.enums.ChatMessageType;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AppNotifyInfo;
import com.huawei.hwmsdk.model.result.AppNotifyList;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateStateInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;
import com.huawei.hwmsdk.model.result.QueryChatMessageInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomInfo;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import kotlin.text.StringsKt;

/**
 * 聊天控制类，负责处理聊天相关的逻辑
 */
public final class ChatController implements ConfEventListener3 {
    private static final String TAG = ChatController.class.getSimpleName();
    /**
     * Holds the channel ids and per-channel message counts; shared with SendChatMessageCallback
     * through getChannelManager.
     */
    private final ChannelManager channelManager = new ChannelManager();
    /**
     * Set by onCallStateChanged; while it is null, notifications and refreshes are not forwarded
     * anywhere.
     */
    private AppNotifyListener chatListener;
    /**
     * Sender name stamped on every outgoing message; only setConfId changes it, and only with a
     * non-blank value.
     */
    private String selfName = "";
    /**
     * Both aliases are reloaded from the SDK's self-name info on each setConfId call, and are
     * empty when the SDK has none.
     */
    private String selfAliasCN = "";
    private String selfAliasEN = "";
    /**
     * Client type as text from SdkPreInit, or empty; used only when an outgoing message has no
     * sender user agent.
     */
    private String userAgent;
    /**
     * Filled from the login state in prepareJoin and again whenever the login callback reports a
     * logged-in state; it prefixes generated client message ids.
     */
    private String uuid = "";
    /**
     * Written by prepareJoin and confStateCallback; doSendChatMessage refuses to send while it is
     * false.
     */
    private boolean evvoVexConnected;
    /**
     * Guards prepareJoin so the SDK callbacks are registered once per join; onRefreshNeeded clears
     * it.
     */
    private boolean joinPrepared;

    /**
     * Only the logged-in state is acted on: it stores the new uuid and asks the listener to
     * refresh every known channel.
     */
    private final PrivateLoginNotifyCallback loginCallback = new PrivateLoginNotifyCallback() {
        @Override
        public void onLoginPrivateStateInfoChanged(LoginPrivateStateInfo loginStatusInfo) {
            if (loginStatusInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED) {
                ErrorLogHelper.logDebug(TAG, " onLoginPrivateStateInfoChanged, LoginState.LOGIN_STATUS_LOGINED");
                uuid = loginStatusInfo.getUuid();
                notifyChannels();
            }
        }
    };

    private final EvvoVexNotifyCallback evvoVexCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onAppNotify(AppNotifyList list) {
            ErrorLogHelper.logDebug(TAG, " onAppNotify");
            List<AppNotifyInfo> appNotifyInfos = list.getAppNotifyInfos();
            int notifyNum = appNotifyInfos.size();
            for (int i = 0; i < notifyNum; i++) {
                AppNotifyInfo appNotifyInfo = appNotifyInfos.get(i);
                // Reading the field once into a local means the null check and the call use the
                // same listener even if it is replaced in between.
                AppNotifyListener listener = chatListener;
                if (listener != null) {
                    listener.onAppNotify(appNotifyInfo);
                }
            }
        }

        @Override
        public void onChatMessageRefreshNotify(LatestChatMessageInfo info) {
            ErrorLogHelper.logDebug(TAG, " onChatMessageRefreshNotify, msgId:" + info.getLatestMsgId());
            // The latest message is recorded before the branch, so it is stored even when the list
            // is empty.
            channelManager.updateLatestMessage(info);
            // A null message list counts as empty and takes the refresh-all branch below.
            int size = info.getMessageList() != null ? info.getMessageList().size() : 0;
            if (size > 0) {
                for (ConfMessageInfo confMessageInfo : info.getMessageList()) {
                    AppNotifyListener listener = chatListener;
                    if (listener != null) {
                        listener.onChatMessage(confMessageInfo);
                    }
                }
                // The received count grows once by the whole batch, e.g. three messages add 3,
                // after every message has been forwarded.
                channelManager.addReceivedCount(info.getChannelId(), size);
            } else {
                // When no messages are delivered, each channel is told to refresh instead.
                notifyChannels();
            }
        }

        @Override
        public void onReQueryChatMessageNotify() {
            ErrorLogHelper.logDebug(TAG, " onReQueryChatMessageNotify");
            notifyChannels();
        }
    };

    private final ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onEvvoVexStateNotify(boolean isEvvoVexConnected) {
            ErrorLogHelper.logDebug(TAG, " onEvvoVexStateNotify, isEvvoVexConnected:" + isEvvoVexConnected);
            evvoVexConnected = isEvvoVexConnected;
        }
    };

    /**
     * Sends onChannelRefresh for each channel id the manager currently holds; nothing happens when
     * there is no listener or no channel.
     */
    private void notifyChannels() {
        List<String> channels = channelManager.getChannelIds();
        for (String channelId : channels) {
            AppNotifyListener listener = chatListener;
            if (listener != null) {
                listener.onChannelRefresh(channelId);
            }
        }
    }

    public ChatController() {
        ClientType clientType = SdkPreInit.getInstance().getClientType();
        userAgent = clientType != null ? clientType.toString() : "";
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Static accessor that lets SendChatMessageCallback update the sent count in this instance's
     * manager.
     */
    public static ChannelManager getChannelManager(ChatController controller) {
        return controller.channelManager;
    }

    private void prepareJoin() {
        if (joinPrepared) {
            return; // 避免重复初始化
        }
        ErrorLogHelper.logDebug(TAG, " prepareJoin");
        // The flag is set before any SDK work, so later info events skip registration until
        // onRefreshNeeded clears it.
        joinPrepared = true;
        
        // 初始化UUID和selfName
        LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
        if (loginStateInfo != null) {
            uuid = loginStateInfo.getUuid();
        }

        NameInfo nameInfo = NativeSDK.getConfStateApi().getSelfName();
        String name = nameInfo != null ? nameInfo.getName() : null;
        // Routing the SDK self name through setConfId also loads both aliases; an empty name
        // leaves the previous selfName in place.
        setConfId(name != null ? name : "");
        // The initial connection state is read here; after that, confStateCallback keeps it
        // current.
        evvoVexConnected = NativeSDK.getConfStateApi().getEvvoVexState();
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(evvoVexCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        PrivateSdkApi.getLoginApi().addNotifyCallback(loginCallback);
    }

    /**
     * Builds the id as uuid-seconds-random, e.g. uuid "abc", 12345678 ms and a draw of 42 give
     * "abc-12345-000042".
     */
    private String generateClientMsgId(String uuid) {
        String currentTimeSeconds = String.valueOf(System.currentTimeMillis() / 1000L);
        
        Random random;
        // On API 26 and later the platform's strong SecureRandom is tried first, falling back to a
        // default SecureRandom if that algorithm is unavailable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                random = SecureRandom.getInstanceStrong();
            } catch (NoSuchAlgorithmException e) {
                ErrorLogHelper.logWarning(TAG, " NoSuchAlgorithmException use default");
                random = new SecureRandom();
            }
        } else {
            random = new SecureRandom();
        }
        
        // The draw is zero-padded to six digits; the English locale keeps the digits ASCII
        // whatever the device locale is.
        String randomStr = String.format(Locale.ENGLISH, "%06d", random.nextInt(999999));

        return uuid + "-" + currentTimeSeconds + "-" + randomStr;
    }

    /**
     * Runs on the main thread after applyOperationWithCallback posts it; every outcome reaches the
     * callback under the client message id, which is empty when the message info has none.
     */
    private static void doSendChatMessage(SendChatMessageInfo chatMsgInfo, ChatController controller, LogListener callback) {
        // 获取消息ID
        String messageId = chatMsgInfo.getMsgInfo() != null ? chatMsgInfo.getMsgInfo().getClientMsgId() : null;
        if (messageId == null) {
            messageId = "";
        }

        // 如果会控未连接，则返回
        if (!controller.evvoVexConnected) {
            ErrorLogHelper.logWarning(TAG, " is EvvoVex not Connected!");
            // Without a connection the SDK is never called, and the callback gets this error's
            // code and description straight away.
            SDKERR error = SDKERR.SDK_EVVOVEX_E_ERR_START_EVVOVEX_WSS_FAILED;
            callback.log(messageId, error.getValue(), error.getDescription());
            return;
        }

        // 获取频道ID
        String channelId = (chatMsgInfo.getMsgInfo() != null && chatMsgInfo.getMsgInfo().getChannelId() != null)
                ? chatMsgInfo.getMsgInfo().getChannelId()
                : "";

        // 记录日志
        ErrorLogHelper.logDebug(TAG,
                " sendChatMessage channelId=" + channelId + ", isPrivateChat=" +
                (chatMsgInfo.getMsgInfo() != null && chatMsgInfo.getMsgInfo().getOptions() != null
                        ? chatMsgInfo.getMsgInfo().getOptions().getIsPrivate()
                        : null));

        // 发送聊天消息
        NativeSDK.getEvvoVexApi().sendChatMessage(
                chatMsgInfo, new SendChatMessageCallback(callback, messageId, controller, channelId));
    }

    /**
     * Mutates the message in place: sender fields and content type are filled only when unset,
     * content always goes through the sensitive-word mask when message info is present, and sender
     * name, timestamp and uuid are always overwritten.
     */
    private void fillMessageDefaults(SendChatMessageInfo go) {
        // 设置消息信息
        if (go.getMsgInfo() != null) {
            if (go.getMsgInfo().getSenderUserAgent() == null) {
                go.getMsgInfo().setSenderUserAgent(userAgent);
            }
            if (go.getMsgInfo().getSenderAliasCN() == null) {
                go.getMsgInfo().setSenderAliasCN(selfAliasCN);
            }
            if (go.getMsgInfo().getSenderAliasEN() == null) {
                go.getMsgInfo().setSenderAliasEN(selfAliasEN);
            }
            if (go.getMsgInfo().getContentType() == null) {
                go.getMsgInfo().setContentType(ChatMessageType.CHAT_MESSAGE_TYPE_TEXT);
            }
            
            // 过滤敏感词
            String originalContent = go.getMsgInfo().getContent();
            String filteredContent = SensitiveWordFilter.getInstance().maskSensitiveWords(originalContent);
            go.getMsgInfo().setContent(filteredContent);
            
            // 生成消息ID
            if (go.getMsgInfo().getClientMsgId() == null) {
                // A caller-supplied id is kept; otherwise one is generated from the current uuid.
                go.getMsgInfo().setClientMsgId(generateClientMsgId(uuid));
            }
        }

        // 添加发送者名称
        go.setSenderName(selfName);
        // 添加时间戳
        go.setTimestamp(System.currentTimeMillis());
        // 添加uuid
        go.setSenderUuid(uuid);
    }

    @Override
    public void onReset() {
        // Only the broadcast channel is dropped; meeting and waiting-room channels survive a
        // reset.
        channelManager.removeChannel(ChannelType.BROADCAST_CHANNEL);
    }

    @Override
    public void onCallStateChanged(AppNotifyListener listener) {
        ErrorLogHelper.logDebug(TAG, " setConfChatListener");
        chatListener = listener;
    }

    @Override
    public void onMeetingInfo(MeetingInfo meetingInfo) {
        // Each info handler first makes sure the callbacks are registered; after the first call,
        // prepareJoin returns at once.
        prepareJoin();
        String cimGroupId = meetingInfo.getCimGroupId();
        // Blank group ids are ignored and leave the channels untouched.
        if (!StringsKt.isBlank(cimGroupId)) {
            String currentId = channelManager.getChannelId(ChannelType.MEETING_CHANNEL);
            // Receiving the same meeting group id again changes nothing; a new id replaces the
            // waiting-room channel with the meeting channel.
            if (!meetingInfo.getCimGroupId().equals(currentId)) {
                channelManager.removeChannel(ChannelType.WAITING_ROOM_CHANNEL);
                channelManager.addChannel(meetingInfo.getCimGroupId(), ChannelType.MEETING_CHANNEL);
            }
        }
    }

    @Override
    public void onWaitingRoomInfo(WaitingRoomInfo waitingRoomInfo) {
        prepareJoin();
        String cimGroupId = waitingRoomInfo.getCimGroupId();
        if (!StringsKt.isBlank(cimGroupId)) {
            // Entering the waiting room clears the meeting, broadcast and dynamic waiting-room
            // channels before adding this one.
            channelManager.removeChannel(ChannelType.MEETING_CHANNEL);
            channelManager.removeChannel(ChannelType.BROADCAST_CHANNEL);
            channelManager.removeChannel(ChannelType.WAITING_ROOM_DYNAMIC_CHANNEL);
            channelManager.addChannel(waitingRoomInfo.getCimGroupId(), ChannelType.WAITING_ROOM_CHANNEL);
        }
    }

    @Override
    public void onWaitingRoomDynamicInfo(WaitingRoomDynamicInfo waitingRoomDynamicInfo) {
        prepareJoin();
        String cimGroupId = waitingRoomDynamicInfo.getCimGroupId();
        if (!StringsKt.isBlank(cimGroupId)) {
            // Added alongside the existing channels without removing any of them.
            channelManager.addChannel(waitingRoomDynamicInfo.getCimGroupId(), ChannelType.WAITING_ROOM_DYNAMIC_CHANNEL);
        }
    }

    @Override
    public SendChatMessageInfo applyOperation(SendChatMessageInfo chatMsgInfo, final LogListener callback) {
        ErrorLogHelper.logDebug(TAG, " resendChatMessage");
        return applyOperationWithCallback(chatMsgInfo, callback);
    }

    @Override
    public void onRefreshNeeded() {
        ErrorLogHelper.logDebug(TAG, " onLeaveChannel");
        // Clearing the flag lets the next info event run prepareJoin again and re-register the
        // callbacks removed below.
        joinPrepared = false;
        channelManager.removeAllChannels();
        NativeSDK.getEvvoVexApi().removeEvvoVexNotifyCallback(evvoVexCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        PrivateSdkApi.getLoginApi().removeNotifyCallback(loginCallback);
    }

    @Override
    public SendChatMessageInfo applyOperationWithCallback(SendChatMessageInfo chatMsgInfo, final LogListener callback) {
        // 填充消息默认值
        fillMessageDefaults(chatMsgInfo);

        // 异步发送消息
        MainThreadHandler.getInstance().post(() -> 
            doSendChatMessage(chatMsgInfo, this, callback)
        );

        // Returns the same instance it was given, now filled in.
        return chatMsgInfo;
    }

    @Override
    public List getCurrentList() {
        List<NotificationChannelConfig> notificationChannelConfigList = new ArrayList<>();
        
        Map<String, ChannelInfo> channelInfoMap = channelManager.getChannels();
        for (Map.Entry<String, ChannelInfo> entry : channelInfoMap.entrySet()) {
            String channelId = entry.getKey();
            ChannelInfo channelInfo = entry.getValue();
            
            NotificationChannelConfig config = new NotificationChannelConfig(channelId);
            config.setImportance(channelInfo.getImportance());
            config.setLockscreenVisibility(channelInfo.getLockscreenVisibility());
            // Only broadcast channels are marked as shown; the others carry just their importance
            // and lockscreen visibility.
            config.setShown(channelInfo.getChannelType() == ChannelType.BROADCAST_CHANNEL);
            
            notificationChannelConfigList.add(config);
        }
        
        return notificationChannelConfigList;
    }

    @Override
    public void setConfId(String selfName) {
        ErrorLogHelper.logDebug(TAG, " handleSelfNameChanged: " + ActivityNavigator.mask(selfName));
        // A blank value (StringsKt.isBlank) keeps the previous selfName.
        if (!StringsKt.isBlank(selfName)) {
            this.selfName = selfName;
        }

        // Aliases are re-read from the SDK on every call, even when the name argument was blank.
        NameInfo nameInfo = NativeSDK.getConfStateApi().getSelfName();
        
        String aliasCN = nameInfo != null ? nameInfo.getAliasCN() : null;
        selfAliasCN = aliasCN != null ? aliasCN : "";
        
        String aliasEN = nameInfo != null ? nameInfo.getAliasEN() : null;
        selfAliasEN = aliasEN != null ? aliasEN : "";
    }

    @Override
    public long getConfDuration(String channelId) {
        // Returns the message count the channel manager tracks for this channel.
        return channelManager.getMessageCount(channelId);
    }

    @Override
    public void onBreakoutConfInfo(ConfInfoInBreakoutConf confInfoInBreakoutConf) {
        prepareJoin();
        String cimGroupId = confInfoInBreakoutConf.getCimGroupId();
        if (!StringsKt.isBlank(cimGroupId)) {
            // A breakout group id becomes the broadcast channel, which both onReset and entering
            // the waiting room remove.
            channelManager.addChannel(confInfoInBreakoutConf.getCimGroupId(), ChannelType.BROADCAST_CHANNEL);
        }
    }

    @Override
    public void handleEvent(QueryChatMessageInfo hwmQueryChatMsgInfo, LogListener callback) {
        ErrorLogHelper.logDebug(TAG, " queryChatMessage channelId=" + hwmQueryChatMsgInfo.getChannelId()
                           + ", lastMessageId=" + hwmQueryChatMsgInfo.getStartMsgId());
        String channelId = hwmQueryChatMsgInfo.getChannelId();
        // Results and failures reach the callback keyed by channel id through
        // QueryChatMessageCallback.
        NativeSDK.getEvvoVexApi().queryChatMessage(hwmQueryChatMsgInfo, new QueryChatMessageCallback(callback, channelId));
    }
}
