package unnamed;

import com.huawei.hwmsdk.enums.AudienceLayoutType;
import com.huawei.hwmsdk.enums.ServerMultiPicState;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.LiveWebinarInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

/**
 * How the meeting screen follows the meeting's state for one role: the attendee's video
 * layouts, or the webinar audience's. ConfRoleHandlers hands out the one of the own role.
 */
public interface ConfStateListener {
    void initView(MeetingView3 meetingView, boolean isWatch);

    /**
     * Whether the role shows the gallery of video attendees instead of the speaker page.
     */
    boolean isNeedSwitchToGalleryLayout();

    void processOnlineAttendee(MeetingView3 meetingView, AttendeeList attendeeSet);

    void handleAudienceSizeChanged(MeetingView3 meetingView, ShowAudienceSizeInfo showAudienceSizeInfo);

    void handleBroadcastChanged(MeetingView3 meetingView);

    void handleBroadcastAuxChanged(MeetingView3 meetingView, boolean isReceive);

    void handleRollCallChanged(MeetingView3 meetingView);

    void handleLayoutTypeChanged(MeetingView3 meetingView, AudienceLayoutType audienceLayoutType);

    void handleAllowAudienceJoinStateChanged(MeetingView3 meetingView, boolean isAllowed);

    void handleWebinarStateChanged(MeetingView3 meetingView, boolean isPaused);

    void handleSelfSpeakStateChanged(MeetingView3 meetingView, boolean isSelfSpeaking);

    void handleOnLiveWebinarAudienceInfo(MeetingView3 meetingView, LiveWebinarInfo liveWebinarInfo);

    void handleServerMultiPicChanged(ServerMultiPicState serverMultiPicState, MeetingView3 meetingView);

    /**
     * A share starts to be received.
     */
    void startData(MeetingView3 meetingView);

    /**
     * The received share ends.
     */
    void stopData(MeetingView3 meetingView);

    void switchVideoView(MeetingView3 meetingView);

    void restoreView(MeetingView3 meetingView);

    void createVideoFloatWindow(ConfErrorCodes.FloatWindowType floatWindowType);

    /**
     * The meeting ended: back to the state of a new meeting.
     */
    void resetState();
}
