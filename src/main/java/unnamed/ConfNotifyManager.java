/*
 * Relays conference notifications from the native SDK to the IM chat layer. One eagerly created
 * instance holds three callback objects, and nothing arrives until registerCallbacks adds them to
 * the conference state, EvvoVex and conference manager APIs. List changes, the self name, meeting
 * info and the breakout broadcast group ID are pushed into ImChatManager. A conference end clears
 * the current nick name, and a breakout conference that has not started clears the broadcast
 * channel. Null lists and null breakout payloads are logged as warnings and dropped.
 */
package unnamed;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.EvvoVexNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.BreakoutConfStatus;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.SelfNameChangedInfo;
import com.huawei.hwmsdk.model.result.WaitingRoomManagerList;

public class ConfNotifyManager {
    private static final String tag = "kl0";
    private static final ConfNotifyManager instance = new ConfNotifyManager();

    /**
     * Each list goes to its own ImChatManager setter: the waiting list to room attendees, the
     * audience list to breakout attendees and the attendee list to conference attendees.
     */
    private final ConfStateNotifyCallback stateCallback = new ConfStateNotifyCallback() {
        @Override
        public void onWaitingListChanged(AttendeeList attendeeList) {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning(tag, "waitingInfoList is null");
            } else {
                ImChatManager.getInstance().setRoomAttendees(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onAudienceListChanged(AttendeeList attendeeList) {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning(tag, "audienceList is null");
            } else {
                ImChatManager.getInstance().setBreakoutAttendees(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onAttendeeListChanged(AttendeeList attendeeList) {
            if (attendeeList == null) {
                ErrorLogHelper.logWarning(tag, "attendeeSet is null");
            } else {
                ImChatManager.getInstance().setConfAttendees(attendeeList.getAttendeeInfos());
            }
        }

        @Override
        public void onSelfNameChanged(SelfNameChangedInfo selfNameChangedInfo) {
            ImChatManager.getInstance().setSelfName(selfNameChangedInfo.getName());
        }

        @Override
        public void onJoinStatusChanged(JoinStatusType joinStatusType) {
            // Join status changes are ignored unless CallConfig2.isHardwareAccelerationEnabled()
            // returns true.
            if (!CallConfig2.isHardwareAccelerationEnabled()) {
                return;
            }
            if (joinStatusType == JoinStatusType.JOIN_STATUS_WAITINGROOM) {
                ErrorLogHelper.logError(tag, "onJoinStatusChanged: joinStatusType is JOIN_STATUS_WAITINGROOM");
                ImChatManager.getInstance().enterWaitingRoom();
            } else {
                // Entering the conference also resets the private chat target. Every status other
                // than the waiting room then refreshes meeting info, fetched from the state API
                // because the event does not carry it.
                if (joinStatusType == JoinStatusType.JOIN_STATUS_INCONF) {
                    PrivateChatManager.INSTANCE.resetChatTarget();
                }
                ImChatManager.getInstance().updateMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            }
        }

        @Override
        public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
            ErrorLogHelper.logError(tag, "onMeetingInfoChanged start.");
            ImChatManager.getInstance().updateMeetingInfo(meetingInfo);
        }

        @Override
        public void onBreakoutConfStateChanged(BreakoutConfStatus breakoutConfStatus) {
            if (breakoutConfStatus == null) {
                ErrorLogHelper.logWarning(tag, "breakoutConfStatus is null");
                return;
            }

            ErrorLogHelper.logError(tag, "onBreakoutConfStateChanged + " + breakoutConfStatus.getValue());
            // Only the not-started status clears the broadcast channel; other statuses are only
            // logged.
            if (breakoutConfStatus == BreakoutConfStatus.BC_STATUS_NOT_START) {
                ImChatManager.getInstance().clearBroadcastChannel();
            }
        }
    };

    /**
     * The sub-conference list notification carries the broadcast IM group ID that ImChatManager is
     * given.
     */
    private final EvvoVexNotifyCallback ctrlCallback = new EvvoVexNotifyCallback() {
        @Override
        public void onSubConfListInBreakoutConfNotify(ConfInfoInBreakoutConf confInfoInBreakoutConf) {
            if (confInfoInBreakoutConf == null) {
                ErrorLogHelper.logWarning(tag, "confInfoInBreakoutConf is null");
            } else {
                String broadcastIMGroupId = confInfoInBreakoutConf.getCimGroupId();
                ErrorLogHelper.logError(tag, " onSubConfListInBreakoutConfNotify, broadcastIMGroupID = " + broadcastIMGroupId);
                ImChatManager.getInstance().handleBroadcastGroupId(broadcastIMGroupId);
            }
        }
    };

    private final ConfMgrNotifyCallback mgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR sdkerr, String s, ConfEndInfo confEndInfo) {
            // Any conference end clears the current nick name to the empty string, whatever the
            // error code or end info.
            NickNameUtils.setCurrentNickName("");
        }

        @Override
        public void onWaitingRoomManagerListChangedNotify(WaitingRoomManagerList waitingRoomManagerList) {
            if (waitingRoomManagerList == null) {
                ErrorLogHelper.logWarning(tag, "waitingRoomManager is null");
            } else {
                ImChatManager.getInstance().setWaitingRoomAttendees(waitingRoomManagerList.getManagerInfos());
            }
        }
    };

    public static ConfNotifyManager getInstance() {
        return instance;
    }

    /**
     * The same three callback objects are added on each call.
     */
    public void registerCallbacks() {
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(stateCallback);
        NativeSDK.getEvvoVexApi().addEvvoVexNotifyCallback(ctrlCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mgrCallback);
    }
}
