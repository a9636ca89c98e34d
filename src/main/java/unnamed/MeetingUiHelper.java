/*
 * Gathers static helpers for the in-meeting screens: building the nickname dialog and a bottom
 * list popup, choosing which live in-meeting activity owns dialogs, and reading meeting state from
 * the SDK and from EventBus sticky events. It also forwards the device fold state to the SDK when
 * the configuration changes. Vote handling spans two calls that must run in order. updateVoteState
 * stores the vote info in BreakoutConfUiState and decides whether voting is available, and
 * startVoteActivity later reads that stored info to build the vote page URL.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.VoteActivity;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.DeviceFoldedStateType;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.VoteInfo;

import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class MeetingUiHelper {
    private static final String logTag = "p04";

    /**
     * Returns the configured builder without showing it, so the caller must show it. The cancel
     * button only dismisses the dialog, while the confirm button hands the click to the given
     * listener.
     */
    public static DialogBuilder5 showNicknameDialog(DialogHelper.DialogButtonListener listener, Activity activity) {
        DialogBuilder5 dialogBuilder = new DialogBuilder5(activity);
        dialogBuilder
                .setSubmitText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_joinconf_your_new_nickname))
                .setMinWidth(17)
                .setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20)
                .setBackgroundRes(64)
                .setTipText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_change_nick_name_hint_new_name))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                        R.style.hwmconf_ClBtnTransBgGrayTxt,
                        ViewIds2.hwmconf_participant_item_rename_cancel, (dialog, button, which) -> dismissDialog(dialog, button, which))
                .setButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        -1,
                        ViewIds2.hwmconf_participant_item_rename_confirm,
                        listener);
        return dialogBuilder;
    }

    /**
     * Shows the popup at once, anchored to the bottom of the activity's decor view with no offset;
     * is1v1Weekly decides whether items can be selected.
     */
    public static void showListPopup(List list,
                                     String title,
                                     boolean is1v1Weekly,
                                     PopItemClickListener2 listener,
                                     Activity activity) {
        AttendeePickerDialog attendeePickerDialog = new AttendeePickerDialog(activity);
        attendeePickerDialog.setItems(list)
                .setItemClickListener(listener)
                .setWidth(-1)
                .setHeight(-1)
                .setShowTitle(true)
                .setTitle(title)
                .setShowCancel(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setSelectable(is1v1Weekly)
                .showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * The meeting screen keeps no state of its own across a rebuild: it reads the meeting from the
     * SDK again, so nothing goes into the bundle, not even its fragments, which would come back
     * without their presenters.
     */
    public static void onSaveInstanceState(Activity activity) {
        ErrorLogHelper.logInfo(logTag, "onSaveInstanceState, no state kept for " + activity.getLocalClassName());
    }

    /**
     * Clears every floating window of the application and turns mute permission back on if it was
     * off, so mute is always allowed after this call.
     */
    public static void initConfUiState() {
        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
        if (!ConfUIConfig.getInstance().isMuteAllowed()) {
            ConfUIConfig.getInstance().setMuteAllowed(true);
        }
    }

    public static boolean isInMeetingUiEnabled() {
        // True only on a non-tablet device with recent audio mute set in ConfUIConfig; on tablets
        // the config is not consulted at all.
        boolean isPhoneClient = !DisplayUtils.isTablet(AppContextUtils.getApplication());
        return isPhoneClient && ConfUIConfig.getInstance().isRecentAudioMute();
    }

    public static InMeetingBaseActivity getInMeetingDialogOwnerActivity() {
        InMeetingBaseActivity inMeetingBaseActivity = null;
        // In UI SDK mode the whole activity stack is searched in iterator order. Otherwise only
        // the current activity is checked, so an in-meeting activity lower in the stack is missed.
        if (ConfUiManager.getUiSdk()) {
            // 如果uisdk，返回活动栈中找到的第一个InMeetingBaseActivity
            if(ActivityStackManager.getActivityStack() != null){
                Iterator<Activity> it = ActivityStackManager.getActivityStack().iterator();
                while (it.hasNext()) {
                    Activity tmpActivity = it.next();
                    if(tmpActivity instanceof InMeetingBaseActivity){
                        inMeetingBaseActivity = (InMeetingBaseActivity)tmpActivity;
                        break;
                    }
                }
            }
        }else{
            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            if (activity instanceof InMeetingBaseActivity) {
                inMeetingBaseActivity = (InMeetingBaseActivity) activity;
            }
        }

        // Whatever either branch found, including null, must pass the liveness check; a dead or
        // missing activity yields null, so callers must handle a null owner.
        if(ActivityStackManager.getInstance().isActivityAlive(inMeetingBaseActivity)){
            ErrorLogHelper.logError(logTag," getInMeetingDialogOwnerActivity isUiSdk : "+ConfUiManager.getUiSdk()+" , inMeetingBaseActivity : "+inMeetingBaseActivity);
            return inMeetingBaseActivity;
        }
        ErrorLogHelper.logError(logTag," getInMeetingDialogOwnerActivity isUiSdk : "+ConfUiManager.getUiSdk()+" , activity is dead or null ");
        return null;
    }

    public static void handleBackgroundProcess() {
        AICapability aiCapability = PrivateSdkApi.getDeviceMgrApi().getAICapability2();
        // A null capability skips virtual background setup entirely.
        if (aiCapability == null) {
            return ;
        }

        boolean isSupportBackgroundProcess = aiCapability.getSupportBackgroundProcess();
        if (isSupportBackgroundProcess) {
            VirtualBackgroundHelper.initVirtualBackground();
        }
    }

    public static boolean isVideoOnWithoutSharing() {
        // Reads the last sticky StateFlags posted to the default EventBus; if none has been posted
        // yet, the result is false.
        StateFlags stateFlags = (StateFlags) EventBus.getDefault().getStickyEvent(StateFlags.class);
        if (stateFlags != null && stateFlags.isVideoOn() && !stateFlags.isSharing()) {
            return true;
        }
        return false;
    }

    public static boolean isInConference() {
        JoinStatusType joinStatusType = NativeSDK.getConfStateApi().getJoinStatus();
        ErrorLogHelper.logWarning(logTag,"joinStatusType is : "+joinStatusType);
        // Being back in the main meeting counts as in conference, just like the plain
        // in-conference status; every other status returns false.
        return joinStatusType == JoinStatusType.JOIN_STATUS_INCONF || joinStatusType == JoinStatusType.JOIN_STATUS_RETURN_TO_MAIN_CONF;
    }

    public static void onConfigurationChanged(Activity activity) {
        // 折叠屏设备根据屏幕大小设置折叠状态
        if (DisplayUtils.isFoldable()) {
            if (DisplayUtils.isLargeScreen(activity)) {
                ErrorLogHelper.logError(logTag, "On inMeetingActivity configurationChaned setDevFoledState 0");
                // 大屏
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_UNFOLDED);
            } else {
                ErrorLogHelper.logError(logTag, "On inMeetingActivity configurationChaned setDevFoledState 1");
                // 小屏
                PrivateSdkApi.getDeviceMgrApi().setDeviceFoldedState2(DeviceFoldedStateType.DEVICE_FOLDED_STATE_FOLDED);
            }
        }
    }

    public static boolean updateVoteState(VoteInfo voteInfo) {
        // The info is stored even when voting turns out to be unavailable; voteInfo must not be
        // null, since its fields are read right after.
        BreakoutConfUiState.getInstance().setVoteInfo(voteInfo);

        boolean hasVote = voteInfo.getVoteEnable();
        // The page URL counts as set only when it is non-null and non-empty, per
        // TextUtils.isEmpty.
        boolean hasVoteUrl = !TextUtils.isEmpty(voteInfo.getPageUrl());
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        ErrorLogHelper.logError(logTag, "voteEnable:" + voteInfo.getVoteEnable()
                + ";hasVote:" + voteInfo.getHasVote() + "; hasUrl:" + hasVoteUrl + "; vote role:" + confRole);

        boolean hasVoteInConf = false;
        // Switching on a null role throws NullPointerException. Host and co-host need only the
        // enable flag and a page URL, while attendees and audience also need getHasVote. For
        // example, an attendee with voting enabled and a URL but no vote gets false. Any other
        // role keeps false and leaves the breakout flag unchanged.
        switch (confRole) {
            case ROLE_HOST:
            case ROLE_COHOST:
                // 主持人和联席主持人启用条件：是否启用投票按钮，是否设置了投票添加
                hasVoteInConf = hasVote && hasVoteUrl;
                BreakoutConfUiState.getInstance().setHasBreakoutRoom(hasVoteInConf);
                break;
            case ROLE_ATTENDEE:
                // 参会者启用条件：支持投票按钮、有投票选项、设置了投票地址
                hasVoteInConf = hasVote && voteInfo.getHasVote() && hasVoteUrl;
                BreakoutConfUiState.getInstance().setHasBreakoutRoom(hasVoteInConf);
                break;
            case ROLE_AUDIENCE:
                // Audience members always get the breakout flag cleared, whatever the vote result.
                BreakoutConfUiState.getInstance().setHasBreakoutRoom(false);
                // 旁听启用条件：支持投票按钮、有投票选项、设置了投票地址
                hasVoteInConf = hasVote && voteInfo.getHasVote() && hasVoteUrl;
                break;
            default:
                break;
        }

        return hasVoteInConf;
    }

    // 多流开启且不是加密呼叫时返回true
    public static boolean checkWithConfSetting(boolean enableMutipleStream) {
        return enableMutipleStream && !ConfUIConfig.getInstance().isEncryptCall();
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        // Button and which are ignored; any click routed through this listener just closes the
        // dialog.
        dialog.dismiss();
    }

    public static void handleMeetingEntry(Activity activity) {
        // User details show when connected, or when disconnected with no network; being
        // disconnected with a working network does nothing.
        if (NativeSDK.getConfStateApi().getConfIsConnected()) {
            ConfUiManager.getUserDetailCallback().showUserDetail(activity);
        } else {
            if (!NetworkUtils2.isNetworkConnected(AppContextUtils.getApplication())) {
                ConfUiManager.getUserDetailCallback().showUserDetail(activity);
            }
        }
    }

    /**
     * Depends on vote info stored earlier by updateVoteState; without it the call only logs.
     * The nickname is URL-encoded; other values are appended as given. Example: page URL P, role 2
     * and lang "en" give "P?confuuId=<uuid>&nonce=<encoded nickName>&role=2&lang=en".
     */
    public static void startVoteActivity(String nickName, int role, String lang, Activity activity) {
        VoteInfo voteInfo = BreakoutConfUiState.getInstance().getVoteInfo();
        if (voteInfo == null) {
            ErrorLogHelper.logWarning(logTag, "voteInfo is null when start Vote Activity");
            return;
        }

        Intent intent = new Intent(activity, VoteActivity.class);
        String url = new StringBuilder(voteInfo.getPageUrl())
                .append("?confuuId=")
                .append(NativeSDK.getConfStateApi().getMeetingInfo().getConfUuid())
                // VoteActivity decodes the whole URL once, so the value is encoded twice.
                .append("&nonce=").append(Uri.encode(Uri.encode(nickName)))
                .append("&role=").append(role)
                .append("&lang=").append(lang)
                .toString();
        // The URL travels under the extra key requestUrl, which the vote activity must read by
        // that exact name.
        intent.putExtra("requestUrl", url);
        ActivityNavigator.startActivity(activity, intent);
    }
}
