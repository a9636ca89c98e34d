/*
 * Drives a webinar participant screen. It listens to conference-state callbacks from NativeSDK and
 * to sticky CorpTypeInfo events from EventBus, and pushes participant counts, broadcast and
 * roll-call tips, and share and invite button visibility to the view. The constructor registers
 * both listeners. onDestroy removes them and nulls the view, which is why most view calls first
 * check for null. Share clicks build a SlideMenuHost from the current meeting info and blank the
 * join details of the group not being shared. Depending on ConfUiManager.getInviteEnabled, the
 * result is shown to the user as a confirm or as share content.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfModeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeSizeInfo;
import com.huawei.hwmsdk.model.result.BroadcastInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.RollCallInfo;
import com.huawei.hwmsdk.model.result.SelfConstantInfo;
import com.huawei.hwmsdk.model.result.ShowAudienceSizeInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WebinarParticipantPresenter extends MeetingInviteController {
    private static final String TAG = WebinarParticipantPresenter.class.getSimpleName();
    /**
     * Set to null in onDestroy; callbacks that arrive afterwards find it null and skip view work.
     */
    private WebinarParticipantView view;
    /**
     * Copies isPublicRegister from the latest CorpTypeInfo event and stays false until one
     * arrives. When true, it hides the invite (add) button in updateShareButtons and is passed on
     * to onCameraDialogState.
     */
    private boolean enterpriseFlag;

    /**
     * Registered with the SDK conference-state API in the constructor and removed in onDestroy.
     */
    private ConfStateNotifyCallback confStateCallback = new ConfStateNotifyCallback() {
        public void handleBroadcastInfoChanged(BroadcastInfo broadcastInfo) {
            // A null info is only logged; no tip is shown.
            if (broadcastInfo != null) {
                String broadcastName = AttendeeNameFormatter.format(broadcastInfo.getBroadcastedUserId());
                handleBroadcastChange(broadcastInfo.getBroadcastedUserId(), broadcastName,
                        broadcastInfo.getWatchUserId());
            } else {
                ErrorLogHelper.logError(TAG, "handleOnConfBroadcastInfoChanged broadcastInfo null");
            }
        }

        public void handleRollCallInfoChanged(RollCallInfo rollCallInfo) {
            if (rollCallInfo != null) {
                String rollCallName = AttendeeNameFormatter.format(rollCallInfo.getRollCalledUserId());
                handleRollCallChange(rollCallInfo.getRollCalledUserId(), rollCallName,
                        rollCallInfo.getWatchUserId());
            } else {
                ErrorLogHelper.logError(TAG, "handleOnConfRollCallInfoChanged rollCallInfo null");
            }
        }

        // Every size, limit and waiting-list callback ignores its argument and recomputes all
        // counts from the SDK through updateParticipantCount.
        @Override
        public void onAudienceInfoSizeChanged(ShowAudienceSizeInfo audienceSizeInfo) {
            ErrorLogHelper.logError(TAG, "onAudienceInfoSizeChanged");
            updateParticipantCount();
        }

        @Override
        public void onAudienceListLimitChanged(int audienceListLimit) {
            ErrorLogHelper.logError(TAG, "onAudienceListLimitChanged audienceListLimit: " + audienceListLimit);
            updateParticipantCount();
        }

        @Override
        public void onConfAttendeeSizeChanged(AttendeeSizeInfo attendeeSizeInfo) {
            ErrorLogHelper.logError(TAG, "onConfAttendeeSizeChanged");
            updateParticipantCount();
        }

        @Override
        public void onConfAudienceSizeChanged(int audienceSize) {
            ErrorLogHelper.logError(TAG, "onConfAudienceSizeChanged audienceSize: " + audienceSize);
            updateParticipantCount();
        }

        @Override
        public void onConfModeTypeChanged(ConfModeType confModeType) {
            ErrorLogHelper.logError(TAG, "onConfModeTypeChanged " + confModeType);
            // Only roll-call and broadcast modes fetch the current info from the SDK and show a
            // tip; any other mode is only logged.
            if (confModeType == ConfModeType.MODE_TYPE_ROLLCALL) {
                handleRollCallInfoChanged(NativeSDK.getConfStateApi().getConfRollCallInfo());
            } else if (confModeType == ConfModeType.MODE_TYPE_BROADCAST) {
                handleBroadcastInfoChanged(NativeSDK.getConfStateApi().getConfBroadcastInfo());
            }
        }

        @Override
        public void onWaitingListChanged(AttendeeList attendeeList) {
            updateParticipantCount();
        }
    };

    /**
     * EventBus delivers an already-posted sticky CorpTypeInfo at registration, so enterpriseFlag
     * can be set before the first button update.
     */
    public WebinarParticipantPresenter(WebinarParticipantView view) {
        super(view);
        this.view = view;
        NativeSDK.getConfStateApi()
                .addConfStateNotifyCallback(confStateCallback);
        EventBus.getDefault().register(this);
    }

    private void updateShareButtons() {
        if (view == null) {
            return;
        }
        // updateToolbarMenu runs before the visibility calls below, so in each branch those calls
        // decide the final state of the buttons they set.
        view.updateToolbarMenu();
        boolean isSupportShare = hasConfControl();
        // With invite enabled, only the share-invite button shows. Otherwise, outside restricted
        // mode the invite button shows, and share-invite shows unless enterpriseFlag is set. In
        // restricted mode share-invite is hidden and invite stays as updateToolbarMenu left it.
        if (isSupportShare) {
            if (ConfUiManager.getInviteEnabled()) {
                view.onAddMenuCountChanged(View.VISIBLE);
                view.onShareMenuCountChanged(View.GONE);
                ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
                return;
            }
            // The restricted mode named in the comment above is the anonymous join type.
            if (!AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
                view.onShareMenuCountChanged(View.VISIBLE);
                view.onAddMenuCountChanged(enterpriseFlag ? View.GONE : View.VISIBLE);
            } else {
                view.onAddMenuCountChanged(View.GONE);
            }
        } else {
            // Without conference control, share is shown and invite is hidden, regardless of the
            // invite setting.
            view.onShareMenuCountChanged(View.VISIBLE);
            view.onAddMenuCountChanged(View.GONE);
        }
    }

    /**
     * Serves as the confirm action passed from doShare. Only a user with conference control
     * reaches the camera dialog; for other users the click does nothing.
     */
    private void onInviteClick(View view) {
        if (hasConfControl()) {
            onCameraDialogState(enterpriseFlag);
        }
    }

    /**
     * Adapts the popup-menu selection callback to handleShareClick, dropping the position.
     */
    private void onShareSelected(SlideMenuHost confInfo, String shareType, int position) {
        handleShareClick(shareType, confInfo);
    }

    /**
     * Modifies confInfo in place. A guest share blanks the audience join URI and password, and an
     * audience share blanks the guest ones, so only the chosen group's details go out. Any other
     * type keeps both groups and passes a null scene to doShare.
     */
    private void handleShareClick(String shareType, SlideMenuHost confInfo) {
        ErrorLogHelper.logError(TAG, " userClick share btn ");
        ShareScene shareScene = null;
        if (shareType.equals("SHARE_GUEST_CONF")) {
            shareScene = ShareScene.SHARE_IN_WEBINAR_GUEST;
            confInfo.setAudienceJoinUri("");
            confInfo.setAudiencePwd("");
        } else if (shareType.equals("SHARE_AUDIENCE_CONF")) {
            shareScene = ShareScene.SHARE_IN_WEBINAR_AUDIENCE;
            confInfo.setGuestJoinUri("");
            confInfo.setGuestPwd("");
        } else {
            ErrorLogHelper.logError(TAG, " userClick normal conf share btn ");
        }
        doShare(confInfo, shareScene);
    }

    /**
     * With invite enabled, a guest share by a user who can switch to audience and has conference
     * control opens the camera dialog. Every other case, including a null scene, shows the confirm
     * with onInviteClick as its action. With invite disabled, the content is shown directly.
     */
    private void doShare(SlideMenuHost confInfo, ShareScene shareScene) {
        if (view == null || confInfo == null) {
            return;
        }
        if (ConfUiManager.getInviteEnabled()) {
            boolean isGuest = ShareScene.SHARE_IN_WEBINAR_GUEST == shareScene;
            if (isGuest && NativeSDK.getConfStateApi().getSelfCanSwitchToAudience()
                    && hasConfControl()) {
                onCameraDialogState(enterpriseFlag);
            } else {
                this.view.showConfirm(confInfo, shareScene, isGuest, this::onInviteClick);
                ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
            }
        } else {
            this.view.showShareContent(confInfo, shareScene);
        }
    }

    /**
     * The tapped item's id selects the share type: the guest invite button id means guest, and any
     * other item means audience.
     */
    private void showSharePopup(SlideMenuHost confInfo) {
        this.view.onEvent(new PopItemClickListener() {
            @Override
            public void onItemClick(PopWindowItem item, int position) {
                handleShareClick(item.getId()
                        == ViewIds.hwmconf_inmeeting_invite_guest_btn ? "SHARE_GUEST_CONF"
                        : "SHARE_AUDIENCE_CONF", confInfo);
            }
        });
    }

    /**
     * Guest count is video plus audio attendees, and the title adds audience and waiting counts to
     * it. Example: 3 video, 2 audio, 1 waiting and 10 audience give a guest count of 5 and a title
     * count of 16. A missing size info counts as 0 attendees.
     */
    private void updateParticipantCount() {
        AttendeeSizeInfo attendeeSizeInfo = NativeSDK.getConfStateApi().getConfAttendeeSize();
        int videoAttendeeCount = 0;
        if (attendeeSizeInfo != null) {
            videoAttendeeCount = attendeeSizeInfo.getVideoAttendeeSize() + attendeeSizeInfo.getAudioAttendeeSize();
        }
        int waitingCount = NativeSDK.getConfStateApi().getWaitingAttendeeSize();
        int audienceCount = getAudienceCount();
        if (view != null) {
            view.setAudienceCount(audienceCount);
            view.setGuestCount(videoAttendeeCount);
            view.setTitleCount(audienceCount + waitingCount + videoAttendeeCount);
        }
    }

    /**
     * Inflates the item with the resumed activity as context, tags it with the share type string
     * such as SHARE_GUEST_CONF, and sets its text from the application context.
     */
    private ViewGroup createMenuItem(int titleRes, String id) {
        final Context context = ActivityStackManager.getInstance().getResumeActivity();
        final ViewGroup view =
                (ViewGroup) LayoutInflater.from(context).inflate(R.layout.hwmconf_more_popwindow_item_default,
                        null);
        ViewGroup.LayoutParams vp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(vp);
        view.setTag(id);
        TextView textView = view.findViewById(ViewIds.hwmconf_text);
        String text = AppContextUtils.getContext().getString(titleRes);
        textView.setText(text);
        return view;
    }

    /**
     * The user's name is masked in the log. The view gets the plain name as a bottom tip with 5
     * and a 133dp offset converted to pixels.
     */
    private void handleBroadcastChange(int isBroadcastingUserId, String broadcastName,
            int watchUserId) {
        ErrorLogHelper.logError(TAG, " handleBroadcastChangeNotify isBroadcast"
                + " broadcastUserId: " + isBroadcastingUserId + " broadcastName: "
                + ActivityNavigator.mask(broadcastName) + " watchUserId: " + watchUserId);
        if (view != null) {
            view.onBottomTipsChanged(broadcastName, 5, DensityUtil.dpToPx(133.0F));
        }
    }

    private void handleRollCallChange(int isRollCallUserId, String rollCallName,
            int watchUserId) {
        ErrorLogHelper.logError(TAG, " handleRollCallChangeNotify isRollCalling"
                + " rollCalledUserId: " + isRollCallUserId + " rollCalledName: "
                + ActivityNavigator.mask(rollCallName) + " watchUserId: " + watchUserId);
        // No tip is shown when the roll-called user is this client. If self info is null, the tip
        // is shown. The name is middle-ellipsized before being formatted into the host-call
        // string.
        SelfConstantInfo constantInfos = NativeSDK.getConfStateApi().getSelfConstantInfo();
        boolean isCallingMe =
                constantInfos != null && constantInfos.getUserId() == isRollCallUserId;
        if (view != null && !isCallingMe) {
            String voiceTips =
                    String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_call_by_host),
                            StringHelper.ellipsizeMiddle(rollCallName));
            view.onBottomTipsChanged(voiceTips, 7, DensityUtil.dpToPx(133.0F));
        }
    }

    @Override
    protected void handleSelfRoleChanged(ConfRole role) {
        // Posted to the main thread because updateShareButtons changes view visibility, which
        // Android allows only on that thread.
        MainThreadHandler.getInstance()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        updateShareButtons();
                    }
                });
    }

    @Override
    protected void handleMeetingInfoChanged(MeetingInfo meetingInfo) {
        // Posted to the main thread for the same reason as the role change.
        MainThreadHandler.getInstance()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        updateShareButtons();
                    }
                });
    }

    @Override
    protected boolean shouldApplyScreenShotPolicy() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Calls super first, then unregisters the SDK callback, clears the view and unregisters
        // from EventBus. Only the constructor registers, so a destroyed presenter receives no more
        // updates.
        super.onDestroy();
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateCallback);
        view = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ErrorLogHelper.logError(TAG, "start onResume");
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "mWebinarParticipantView obj is null");
            return;
        }
        // Closes the screen once the SDK reports that this client is no longer in a conference.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            view.closeView();
        }
    }

    /**
     * Sticky and main-thread delivery means the latest CorpTypeInfo arrives at registration and
     * whenever it is reposted. Only isPublicRegister is kept; the guarded assignment ends with the
     * same value as assigning it directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberEnterpriseTypeState(CorpTypeInfo corpTypeInfo) {
        ErrorLogHelper.logError(TAG,
                "subscriberEnterpriseTypeState. type:" + corpTypeInfo.getCorpType());
        boolean isPublicRegister = corpTypeInfo.isPublicRegister();
        if (enterpriseFlag != isPublicRegister) {
            enterpriseFlag = isPublicRegister;
        }
    }

    public void refreshView() {
        if (view != null) {
            updateParticipantCount();
            // Forces share visible before updateShareButtons, which may then hide it again.
            view.onShareMenuCountChanged(View.VISIBLE);
            updateShareButtons();
        }
    }

    public void returnToMeeting() {
        if (view != null) {
            view.returnToMeeting(false);
        }
    }

    /**
     * With invite enabled, a user with conference control picks guest or audience from a popup,
     * and other users share audience details only. With invite disabled, the current attendees are
     * invited through AttendeeInviter using the view's activity.
     */
    public void onShareClick() {
        if (ConfUiManager.getInviteEnabled()) {
            SlideMenuHost confInfo =
                    SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            if (hasConfControl()) {
                showSharePopup(confInfo);
            } else {
                confInfo.setGuestJoinUri("");
                confInfo.setGuestPwd("");
                doShare(confInfo, ShareScene.SHARE_IN_WEBINAR_AUDIENCE);
            }
            ErrorLogHelper.logError(TAG, "isSupportShareInvite true");
        } else {
            AttendeeInviter.inviteCurrentAttendees(view.getActivity());
        }
    }

    /**
     * The two-item popup appears only for a user with conference control who lacks permission to
     * switch to audience. Everyone else shares the audience details directly.
     */
    public void onShareButtonClick(View shareBtn) {
        SlideMenuHost confInfo =
                SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
        boolean hasSwitchToAudiencePermission =
                NativeSDK.getConfStateApi().getSelfCanSwitchToAudience();
        if (hasConfControl() && !hasSwitchToAudiencePermission) {
            if (view != null) {
                view.showPopupMenu(shareBtn, createMenuItems(),
                        (shareType, position) -> onShareSelected(confInfo, shareType, position));
            }
        } else {
            confInfo.setGuestJoinUri("");
            confInfo.setGuestPwd("");
            doShare(confInfo, ShareScene.SHARE_IN_WEBINAR_AUDIENCE);
        }
    }

    /**
     * Returns a raw List of ViewGroup rows with guest first and audience second; each row's tag
     * holds its share type.
     */
    public List createMenuItems() {
        List menuItems = new ArrayList();
        menuItems.add(createMenuItem(HwmconfStringIds.hwmconf_webinar_share_guest, "SHARE_GUEST_CONF"));
        menuItems.add(createMenuItem(HwmconfStringIds.hwmconf_webinar_share_audience,
                "SHARE_AUDIENCE_CONF"));
        return menuItems;
    }

    /**
     * Uses the reported audience size unless a positive list limit is exceeded; in that case it
     * uses the actual size from the size info, or 0 when that info is null. Example: limit 100,
     * reported 150 and actual 2000 return 2000. Limit 0 with reported 150 returns 150.
     */
    public static int getAudienceCount() {
        int audienceListLimit = NativeSDK.getConfStateApi().getAudienceListLimit();
        int showCount = NativeSDK.getConfStateApi().getConfAudienceSize();
        ShowAudienceSizeInfo audienceSizeInfo =
                NativeSDK.getConfStateApi().getAudienceSizeInfo();
        int actualAudienceSize = audienceSizeInfo != null ? audienceSizeInfo.getActualAudienceSize() : 0;
        if (audienceListLimit > 0 && showCount > audienceListLimit) {
            showCount = actualAudienceSize;
        }
        return showCount;
    }
}
