/*
 * While started, keeps the meeting screen's chat message count current and shows each received
 * text message in the bottom chat tips. start registers a listener with ImChatManager and then
 * pushes the current unread count at once; stop and destroy remove that listener.
 */
package unnamed;

import java.util.List;

/**
 * The chat part of the meeting screen: while started, it shows the unread count on the chat
 * entries and each message received in the bottom chat tips.
 */
public class ChatNotifyController implements Controller {
    private final MeetingView3 inMeetingView;

    /**
     * onTabChanged carries the count and onItemsLoaded carries the messages; click and remove
     * notices are ignored here.
     */
    private final SelectionListener messageListener = new SelectionListener() {
        @Override
        public void onTabChanged(int unreadCount) {
            inMeetingView.updateMessageNum(unreadCount);
        }

        @Override
        public void onItemsLoaded(List items, boolean isRefresh) {
            // Each item is cast to MeetingInfoModel, and only MsgRecvText messages reach the tips,
            // so other kinds are skipped.
            for (Object item : items) {
                MeetingInfoModel message = (MeetingInfoModel) item;
                if (message.getMeetingType() == ChatMessageType2.MsgRecvText) {
                    inMeetingView.updateBottomChatText(message);
                }
            }
        }

        @Override
        public void onItemClicked(MeetingInfoModel meetingInfo) {
        }

        @Override
        public void onItemRemoved(MeetingInfoModel meetingInfo) {
        }
    };

    public ChatNotifyController(MeetingView3 inMeetingView) {
        this.inMeetingView = inMeetingView;
    }

    @Override
    public void start() {
        ImChatManager.getInstance().addListener(messageListener);
        // The count is read after registering, so the entries show a value before the first change
        // notice arrives.
        inMeetingView.updateMessageNum(ImChatManager.getInstance().getUnreadCount());
    }

    @Override
    public void stop() {
        ImChatManager.getInstance().removeListener(messageListener);
    }

    @Override
    public void destroy() {
        // destroy does no more than stop.
        stop();
    }
}
