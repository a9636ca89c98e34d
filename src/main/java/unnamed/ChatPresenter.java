package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.huawei.hwmsdk.model.result.ConfMessageInfo;
import com.huawei.hwmsdk.model.result.MessageOptions;
import com.huawei.hwmsdk.model.result.PrivateUserInfo;
import com.huawei.hwmsdk.model.result.SendChatMessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Meeting chat screen logic: shows the meeting's messages so far and keeps those ImChatManager
 * reports while the screen is attached, names the chosen target and sends typed text to it, resends a failed message when it is clicked
 * and offers to copy a message on a long click.
 */
public class ChatPresenter {
    private static final String TAG = ChatPresenter.class.getSimpleName();
    /** Item title of a message whose sending failed (see ImChatManager). */
    private static final String STATE_FAILED = "0101";

    private final ChatView chatView;
    private final List<MeetingInfoModel> messages = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final SelectionListener messageListener = new SelectionListener() {
        @Override
        public void onTabChanged(int position) {
        }

        @Override
        public void onItemsLoaded(List meetingInfos, boolean isRefresh) {
            if (meetingInfos == null || meetingInfos.isEmpty()) {
                return;
            }
            final List<MeetingInfoModel> snapshot;
            synchronized (messages) {
                if (isRefresh) {
                    messages.clear();
                }
                messages.addAll((List<MeetingInfoModel>) meetingInfos);
                snapshot = new ArrayList<>(messages);
            }
            // Messages come on SDK threads; the list is shown and scrolls on the main thread.
            mainHandler.post(() -> {
                chatView.setMessageList(snapshot);
                chatView.scrollToMessage(Integer.MAX_VALUE, 0);
            });
        }

        @Override
        public void onItemClicked(MeetingInfoModel meetingInfo) {
            synchronized (messages) {
                messages.add(meetingInfo);
                chatView.setMessageList(new ArrayList<>(messages));
            }
        }

        @Override
        public void onItemRemoved(MeetingInfoModel meetingInfo) {
            synchronized (messages) {
                messages.remove(meetingInfo);
                chatView.setMessageList(new ArrayList<>(messages));
            }
        }
    };

    /** The target may change on SDK threads; the page names it on the main thread. */
    private final TwoArgCallback<AttendeeIdentityInfo, AttendeeIdentityInfo> targetWatcher = new TwoArgCallback<>() {
        @Override
        public void accept(AttendeeIdentityInfo oldTarget, AttendeeIdentityInfo newTarget) {
            mainHandler.post(() -> chatView.updatePrivateChat(newTarget, View.VISIBLE));
        }
    };

    public ChatPresenter(ChatView chatView) {
        this.chatView = chatView;
    }

    public void onAttach() {
        ImChatManager.getInstance().addListener(messageListener);
        ImChatManager.getInstance().queryMessages(messageListener);
        PrivateChatManager.INSTANCE.addObserver(targetWatcher);
        chatView.updatePrivateChat(PrivateChatManager.INSTANCE.getPrivateChatTarget(), View.VISIBLE);
    }

    public void onDetach() {
        ImChatManager.getInstance().removeListener(messageListener);
        PrivateChatManager.INSTANCE.removeObserver(targetWatcher);
    }

    /**
     * The fragment's views are new after a restore; they get the messages kept so far.
     */
    public void onRestoreState(Bundle savedInstanceState) {
        synchronized (messages) {
            chatView.setMessageList(new ArrayList<>(messages));
        }
    }

    /**
     * Sends the text to the private chat target (a private message for a regular attendee) and
     * clears the input.
     */
    public void sendText(String content) {
        send(content, true);
    }

    private void send(String content, boolean clearInput) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            return;
        }
        AttendeeIdentityInfo target = PrivateChatManager.INSTANCE.getPrivateChatTarget();
        SendChatMessageInfo chatMsgInfo = new SendChatMessageInfo();
        MessageOptions options = new MessageOptions();
        if (AttendeeTypeUtil.isRegularAttendee(target)) {
            if (TextUtils.isEmpty(target.getUserUuid())) {
                ErrorLogHelper.logWarning(TAG, "private chat uuid is empty!");
                return;
            }
            options.setIsPrivate(true)
                    .setPrivateUserInfos(Collections.singletonList(new PrivateUserInfo()
                            .setPriviteUserUuid(target.getUserUuid()).setUserAgent(target.getUserAgent())))
                    .setPrivateUserInfoSize(1);
            chatMsgInfo.setClientDeviceType(target.getClientDeviceType());
        }
        String channelId = ConfRoleUtil.canChatInWaitingRoom(target)
                ? ImChatManager.getInstance().getChannelName() : ImChatManager.getInstance().getConfGroupId();
        chatMsgInfo.setMsgInfo(new ConfMessageInfo()
                .setContent(content)
                .setChannelId(channelId)
                .setOptions(options)
                .setAudienceType(WebinarRoleChecker.getAudienceType()));
        ImChatManager.getInstance().sendTextMessage(chatMsgInfo, target);
        if (clearInput) {
            chatView.setInputText("");
        }
    }

    /**
     * A click on a message whose sending failed sends its text again.
     */
    public void onItemClick(View view, MeetingInfoModel info) {
        if (info == null || !STATE_FAILED.equals(info.getTitle())) {
            return;
        }
        synchronized (messages) {
            messages.remove(info);
            chatView.setMessageList(new ArrayList<>(messages));
        }
        send(info.getSubject(), false);
    }

    public void onTextItemClick(View view, MeetingInfoModel info) {
        chatView.hideSoftKeyboard();
    }

    /**
     * A long click offers to copy the message text.
     */
    public void onItemLongClick(View view, final MeetingInfoModel info) {
        if (view == null || info == null) {
            return;
        }
        final Context context = view.getContext();
        List<String> items = Collections.singletonList(context.getString(android.R.string.copy));
        chatView.showPopupWindow(view, items, (parent, v, position, id) -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("chat", info.getSubject()));
            }
            chatView.dismissPopup();
        });
    }
}
