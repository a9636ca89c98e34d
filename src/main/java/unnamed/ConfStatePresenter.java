/*
 * Keeps the participant list screen in step with conference state. The constructor registers two
 * native SDK callbacks and an EventBus subscriber. onDestroy removes all three and clears the
 * view, so each presenter must be destroyed to stop receiving events. Speaker-list, broadcast and
 * roll-call notifications become view updates or bottom tips. refreshStateView and
 * updateInviteButtons choose which share and add-participant menus to show, based on whether a
 * conference is running, the user's conference control, the invite setting and the enterprise flag
 * set by the sticky CorpTypeInfo event.
 */
package unnamed;

import android.view.View;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.ConfConnectedInfo;
import com.huawei.hwmsdk.model.result.ConfSpeaker;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.SpeakerList;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ConfStatePresenter extends MeetingInviteController {
    private static final String TAG = "zg5";
    /**
     * Set by subscriberEnterpriseTypeState from CorpTypeInfo.isPublicRegister() and false until
     * that event arrives. When true it hides the add-participant menu in some branches, and it is
     * passed on to onCameraDialogState.
     */
    private boolean isEnterpriseUser;

    /**
     * Set to null in onDestroy, which is why most methods check it before use.
     */
    private ParticipantListView2 participantView;

    public ConfStatePresenter(ParticipantListView2 scene) {
        super(scene);
        participantView = scene;
        // Registration happens here, so every constructed presenter keeps these callbacks until
        // onDestroy removes them. On register, EventBus delivers any sticky CorpTypeInfo straight
        // away.
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrCallback);
        EventBus.getDefault().register(this);
    }

    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        // Formats the broadcast user's display name and passes it, with both ids, to
        // handleBroadcastChangeNotify. A null info is only logged.
        public void handleOnConfBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
            if (broadcastInfo != null) {
                String broadcastName = AttendeeNameFormatter.format(broadcastInfo.getBroadcastedUserId());
                handleBroadcastChangeNotify(broadcastInfo.getBroadcastedUserId(), broadcastName, broadcastInfo.getWatchUserId());
            } else {
                ErrorLogHelper.logError(TAG, "handleOnConfBroadcastInfoChanged broadcastInfo null");
            }
        }

        // Mirrors the broadcast handler for roll call; the self-check happens later, in
        // handleRollCallChangeNotify.
        public void handleOnConfRollCallInfoChanged(RollCallInfo rollCallInfo) {
            if (rollCallInfo != null) {
                String userName = AttendeeNameFormatter.format(rollCallInfo.getRollCalledUserId());
                handleRollCallChangeNotify(rollCallInfo.getRollCalledUserId(), userName, rollCallInfo.getWatchUserId());
            } else {
                ErrorLogHelper.logError(TAG, "handleOnConfRollCallInfoChanged rollCallInfo null");
            }
        }

        @Override
        public void onConfModeTypeChanged(ConfModeType confModeType) {
            ErrorLogHelper.logError(TAG, "onConfModeTypeChanged " + confModeType);
            // Only the roll-call and broadcast modes are handled. The current info is fetched from
            // the SDK, not passed in, and then goes through the same handlers as direct change
            // notifications. Every other mode type is only logged.
            if (confModeType == ConfModeType.MODE_TYPE_ROLLCALL) {
                this.handleOnConfRollCallInfoChanged(NativeSDK.getConfStateApi().getConfRollCallInfo());
            } else if (confModeType == ConfModeType.MODE_TYPE_BROADCAST) {
                this.handleOnConfBroadcastInfoChanged(NativeSDK.getConfStateApi().getConfBroadcastInfo());
            }
        }

        @Override
        public void onSpeakerListChanged(SpeakerList speakerList) {
            // A null list is ignored and leaves the view unchanged, whereas an empty list reaches
            // handleSpeakerList and clears the speakers.
            if (speakerList != null) {
                handleSpeakerList(speakerList.getSpeakers());
            }
        }
    };

    private ConfMgrNotifyCallback confMgrCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfConnectedNotify(ConfConnectedInfo confConnectedInfo) {
            // On connect, the speaker area is shown again only when ConfUIConfig reports a state
            // change.
            if (ConfUIConfig.getInstance().isStateChanged()) {
                resetShareEntry();
            }
        }
    };

    private void resetShareEntry() {
        if (participantView != null) {
            // 0 equals View.VISIBLE, so this shows the speaker area that refreshStateView hides
            // outside a conference.
            participantView.setSpeakerAreaVisibility(0);
        }
    }

    private void printSpeakers(List<ConfSpeaker> confSpeakerList) {
        if (confSpeakerList == null || confSpeakerList.isEmpty()) {
            return;
        }
        // Builds one log line with a masked name and a masked number for each speaker. Null or
        // empty input logs nothing.
        StringBuilder mConfSpeakerSb = new StringBuilder();
        for (ConfSpeaker confSpeaker : confSpeakerList) {
            mConfSpeakerSb.append(" name: " + ActivityNavigator.mask(AttendeeNameFormatter.format(confSpeaker)));
            mConfSpeakerSb.append(" number: " + StringHelper.maskGeneric(confSpeaker.getNumber()));
        }
        ErrorLogHelper.logError(TAG, " printSpeakers:" + mConfSpeakerSb);
    }

    public void returnToMeeting() {
        if (participantView != null) {
            participantView.returnToMeeting(false);
        }
    }

    private void handleSpeakerList(List<ConfSpeaker> confSpeakerList) {
        // The size is logged as 0 for a null list, before the view check.
        ErrorLogHelper.logError(TAG, " printSpeakers: confSpeakerList size "
                + (confSpeakerList == null ? 0 : confSpeakerList.size()));
        if (participantView == null) {
            ErrorLogHelper.logWarning(TAG, " handleSpeakersListNotify mParticipantView is null ");
            return;
        }
        // Both null and empty lists reach the view as an empty list, so updateSpeakers is never
        // given null.
        if (confSpeakerList != null && !confSpeakerList.isEmpty()) {
            printSpeakers(confSpeakerList);
            participantView.updateSpeakers(confSpeakerList);
        } else {
            participantView.updateSpeakers(Collections.emptyList());
        }
    }

    private void handleBroadcastChangeNotify(int broadcastUserId, String broadcastName, int watchUserId) {
        ErrorLogHelper.logError(TAG, " handleBroadcastChangeNotify isBroadcast broadcastUserId: "
                + broadcastUserId + " broadcastName: " + ActivityNavigator.mask(broadcastName) + " watchUserId: " + watchUserId);
        // The formatted broadcast name itself is the tip text, while roll call wraps the name in a
        // string resource. The offset is 133 dp converted to pixels.
        participantView.showBottomTips(broadcastName, 5, DensityUtil.dpToPx(133.0F));
    }

    private void handleRollCallChangeNotify(int rollCalledUserId, String rollCalledName, int watchUserId) {
        ErrorLogHelper.logError(TAG, " handleRollCallChangeNotify isRollCalling rollCalledUserId: "
                + rollCalledUserId + " rollCalledName: " + ActivityNavigator.mask(rollCalledName) + " watchUserId: " + watchUserId);
        SelfConstantInfo selfConstantInfo = NativeSDK.getConfStateApi().getSelfConstantInfo();
        // No tip is shown when the local user is the one roll-called. If the self info is null,
        // the tip is still shown.
        if (selfConstantInfo != null && selfConstantInfo.getUserId() == rollCalledUserId) {
            return;
        }
        String currentString = AppContextUtils.getContext().getString(R.string.hwmconf_call_by_host);
        // The name is shortened with ellipsizeMiddle and substituted into the hwmconf_call_by_host
        // format string.
        String tipsInfo = String.format(currentString, StringHelper.ellipsizeMiddle(rollCalledName));
        participantView.showBottomTips(tipsInfo, 7, DensityUtil.dpToPx(133.0F));
    }

    /**
     * A sticky subscription on the main thread, so a CorpTypeInfo posted before registration still
     * sets isEnterpriseUser.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeInfo corpTypeInfo) {
        ErrorLogHelper.logError(TAG, "subscriberEnterpriseTypeState. type:" + corpTypeInfo.getCorpType());
        boolean isEnterpriseUser = corpTypeInfo.isPublicRegister();

        if (this.isEnterpriseUser != isEnterpriseUser) {
            this.isEnterpriseUser = isEnterpriseUser;
        }
    }

    @Override
    public void onResume() {
        ErrorLogHelper.logError(TAG, "start onResume");
        // The view is refreshed here only when no conference is active. super.onResume runs in
        // both cases, after the refresh.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            if (participantView != null) {
                refreshStateView();
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the SDK callbacks are removed and the view is cleared.
        // Unregistering stops further CorpTypeInfo deliveries.
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrCallback);
        participantView = null;
        EventBus.getDefault().unregister(this);
    }

    public void refreshStateView() {
        if (participantView == null) {
            return;
        }
        // In a conference, the speaker list is pulled from the SDK and the menus follow
        // updateInviteButtons. Otherwise the share link shows only when invites are disabled,
        // add-participant hides only for an enterprise user with invites disabled, and the speaker
        // area hides.
        if (NativeSDK.getConfMgrApi().isInConf()) {
            handleSpeakerList(NativeSDK.getConfStateApi().getSpeakerList());
            updateInviteButtons();
        } else {
            participantView.setShareLinkMenuVisibility(ConfUiManager.getInviteEnabled() ? View.GONE : View.VISIBLE);
            participantView.setAddParticipantMenuVisibility(isEnterpriseUser && !ConfUiManager.getInviteEnabled() ? View.GONE : View.VISIBLE);
            participantView.setSpeakerAreaVisibility(View.GONE);
        }

    }

    private void updateInviteButtons() {

        if (participantView == null) {
            return;
        }
        // Popup items are refreshed before any branch, including the early return.
        participantView.refreshPopupItems();
        // With control and invites enabled, add-participant shows and the share link hides. With
        // control, invites disabled and an anonymous join, add-participant hides and the share
        // link is left unchanged. With control otherwise, the share link shows and add-participant
        // hides for enterprise users. Without control, the share link shows and add-participant
        // hides.
        if (hasConfControl()) {
            if (ConfUiManager.getInviteEnabled()) {
                participantView.setAddParticipantMenuVisibility(View.VISIBLE);
                participantView.setShareLinkMenuVisibility(View.GONE);
                ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
                return;
            }
            if (AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
                participantView.setAddParticipantMenuVisibility(View.GONE);
            } else {
                participantView.setShareLinkMenuVisibility(View.VISIBLE);
                participantView.setAddParticipantMenuVisibility(isEnterpriseUser ? View.GONE : View.VISIBLE);
            }

        } else {
            participantView.setShareLinkMenuVisibility(View.VISIBLE);
            participantView.setAddParticipantMenuVisibility(View.GONE);
        }

    }

    public void onShareButtonClicked() {
        shareInConf();
    }

    @Override
    protected void handleSelfRoleChanged(ConfRole role) {
        // The update touches the view, so role and meeting-info changes post it to the main
        // thread.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                updateInviteButtons();
            }
        });
    }

    @Override
    protected void handleMeetingInfoChanged(MeetingInfo meetingInfo) {
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                updateInviteButtons();
            }
        });
    }

    @Override
    protected boolean shouldApplyScreenShotPolicy() {
        return true;
    }

    public void inviteToShare() {
        // With invites enabled, a confirm dialog opens and its click handler receives the
        // hasConfControl() value captured when the dialog opened. Otherwise AttendeeInviter
        // handles the invite from the host activity.
        if (ConfUiManager.getInviteEnabled()) {
            SlideMenuHost confInfo = SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            boolean isShowJoinedAttendees = hasConfControl();
            participantView.showConfirm(confInfo, ShareScene.SHARE_IN_ADDRESS_INVITE, isShowJoinedAttendees,
                    view -> onShareInviteClicked(isShowJoinedAttendees, view));
            ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
        } else {
            AttendeeInviter.inviteCurrentAttendees(participantView.getHostActivity());
        }
    }

    private void onShareInviteClicked(boolean isShowJoinedAttendees, View view) {
        // Only when joined attendees were shown does a click pass isEnterpriseUser to
        // onCameraDialogState.
        if (isShowJoinedAttendees) {
            onCameraDialogState(isEnterpriseUser);
        }
    }

    private void shareInConf() {
        SlideMenuHost confInfo = SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        // Nothing is shown if the view is gone or the meeting info yields no SlideMenuHost.
        if (participantView != null && confInfo != null) {
            participantView.showShareContent(confInfo, ShareScene.SHARE_IN_CONF);
        }
    }
}
