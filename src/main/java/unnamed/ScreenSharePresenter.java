/*
 * Drives screen sharing from the meeting screen. A share request passes a chain of gates
 * (screenshot ban, mobile-share ban, data permission, role and lock state, preemption, share mode
 * and the swindle warning), then asks for float-window permission and then screen-capture
 * permission, and onNewIntent starts the share with the intent it receives. onStart registers the
 * SDK callbacks, the EventBus subscriber and the message ids that viewDataChanged routes to start
 * and stop handling, and onPause removes every one of them, so the two calls must stay paired. If
 * the share channel is not connected yet, a 30-second Timer holds the request: a connect
 * notification while it is pending resumes the flow at checkIsOtherSharing, and expiry reports a
 * timeout and shows a poor-network toast. Sticky events show, or defer until the meeting screen
 * returns, a dialog about lost media projection, and destroy drops the view so later null-checked
 * callbacks skip their UI work.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.huawei.hwmbiz.setting.api.impl.PrivateConfigImpl;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.ConfTransitionActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmsdk.DataConfSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfShareNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.InterruptSharePermission;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.ShareConnectStatus;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.InviteShareResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScreenSharePresenter implements ActivityPresenter, ViewDataListener {

    private static final String LOG_TAG = "dh6";

    /**
     * Only SHARE_CONNECTED_SUCCESS is acted on; it lets a request that is waiting for the
     * connection carry on through onShareConnected, and every other status is ignored.
     */
    private final ConfShareNotifyCallback shareConnectNotifyCallback = new ConfShareNotifyCallback() {
        @Override
        public void onShareConnectStatusChanged(ShareConnectStatus connectStatus) {
            if (connectStatus == ShareConnectStatus.SHARE_CONNECTED_SUCCESS) {
                onShareConnected();
            }
        }
    };

    /**
     * Keeps the view's video-count visibility and share controls in step with the SDK's current
     * sharing flag whenever the own share mode or the view-share state changes.
     */
    private ConfStateNotifyCallback confStateNotifyCallback = new ConfStateNotifyCallback() {
        @Override
        public void onSelfShareModeChanged(ConfShareMode shareMode) {
            if (null != inMeetingView) {
                inMeetingView.updateVideoCount(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() ? View.VISIBLE : View.GONE);
                inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                        ShareStateUtil.isSelfShareForbidden());
            }
            // When sharing becomes unsupported, any request still waiting for the connection is
            // dropped, so its timeout tip never fires.
            if (shareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                cancelShareTimer();
            }
        }

        @Override
        public void onViewShareStateChangedNotify(boolean isStopNotify) {
            // Stop notifications are skipped; only the other notifications refresh the view from
            // the current sharing flag.
            if (!isStopNotify && null != inMeetingView) {
                inMeetingView.updateVideoCount(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing() ? View.VISIBLE : View.GONE);
                inMeetingView.setControlsVisible(NativeSDK.getConfShareApi().getSharingInfo().getIsSharing(),
                        ShareStateUtil.isSelfShareForbidden());
            }
        }
    };

    /**
     * When the meeting ends, it clears the lost-projection dialog or deferred tip and any pending
     * share wait, so none of them can surface after the meeting.
     */
    private final ConfMgrNotifyCallback confMgrNotifyCallback = new ConfMgrNotifyCallback() {
        @Override
        public void onConfEndedNotify(SDKERR errorCode, String statusDescription, ConfEndInfo info) {
            ErrorLogHelper.logError(getLogTag(), " onConfEndedNotify ");
            dismissMediaProjectionLostTip();
            cancelShareTimer();
        }
    };

    /**
     * Supplies the PendingIntent request code in launchInMeetingActivity. It is replaced there by
     * a strong or SHA1PRNG instance, and this default instance stays when neither algorithm can be
     * obtained.
     */
    private SecureRandom secureRandom = new SecureRandom();
    private MeetingView3 inMeetingView;
    private Dialog mediaProjectionLostDialog;
    /**
     * Set when projection was lost while a non-meeting activity was on top; the next
     * InMeetingStartEvent reads it to show the dialog. Cleared by dismissMediaProjectionLostTip.
     */
    private boolean needToShowMediaProjectionLostTip;
    /**
     * Cancelled, purged and cleared by stopProgressTip, which both destroy and onStopScreenShare
     * call.
     */
    private CircleTimer progressTipController = null;
    /**
     * Non-null only while a share request waits for the share connection; onShareConnected treats
     * non-null as "a request is pending". cancelShareTimer, onShareConnected and the timer task
     * change it under the presenter's monitor.
     */
    private Timer shareTimeoutTimer;

    public ScreenSharePresenter(MeetingView3 meetingView) {
        inMeetingView = meetingView;
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Brings the in-meeting screen forward after a share stops by sending a one-shot PendingIntent
     * built on the application context, which is why FLAG_ACTIVITY_NEW_TASK is added. The early
     * return applies only when a view exists and the meeting is over, and then it just hides the
     * loading indicator.
     */
    private void launchInMeetingActivity() {
        if (inMeetingView != null && !NativeSDK.getConfMgrApi().isInConf()) {
            inMeetingView.hideLoading();
            return;
        }
        Intent intent = new Intent(AppContextUtils.getApplication(), InMeetingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // getInstanceStrong is available from API 26 (O), so older devices ask for SHA1PRNG.
            // If the algorithm is missing, the previous instance is kept and only a warning is
            // logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                secureRandom = SecureRandom.getInstanceStrong();
            } else {
                secureRandom = SecureRandom.getInstance("SHA1PRNG");
            }
        } catch (NoSuchAlgorithmException e) {
            ErrorLogHelper.logWarning(LOG_TAG, " NoSuchAlgorithmException use default");
        }

        PendingIntent inMeetingPendingIntent;
        // FLAG_IMMUTABLE is added only for apps targeting API 23 (M) or later, the level where
        // that flag exists.
        if (AppContextUtils.getApplication().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            // The request code is a random value from 0 to 99, so successive launches rarely reuse
            // one PendingIntent, and FLAG_ONE_SHOT lets each one be sent only once.
            inMeetingPendingIntent = PendingIntent.getActivity(AppContextUtils.getApplication(),
                    secureRandom.nextInt(100), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            inMeetingPendingIntent = PendingIntent.getActivity(AppContextUtils.getApplication(),
                    secureRandom.nextInt(100), intent, PendingIntent.FLAG_ONE_SHOT);
        }
        try {
            // A cancelled PendingIntent means the launch is skipped and only logged.
            inMeetingPendingIntent.send();
        } catch (PendingIntent.CanceledException e) {
            ErrorLogHelper.logWarning(LOG_TAG, e.toString());
        }
    }

    /**
     * Builds the analytics payload for confirming the swindle warning: no_swindle_warn is 1 when
     * the don't-show-again box was ticked and 0 otherwise. If put fails, an empty object is
     * returned.
     */
    private JSONObject buildSwindleJson(boolean noSwindleWarn) {
        JSONObject object = new JSONObject();
        try {
            object.put("no_swindle_warn", noSwindleWarn ? 1 : 0);
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(LOG_TAG, "buildSwindleJSON failed");
        }
        return object;
    }

    /**
     * Reached once the share channel is ready. With nobody watching or sharing, it goes on to
     * rejectInviteShare, which either refuses a restricted attendee or requests permission.
     * Otherwise hosts and co-hosts get a confirm dialog, and any other role gets a toast naming
     * the current sharer plus an other-is-sharing event.
     */
    private void checkIsOtherSharing() {
        ErrorLogHelper.logError(LOG_TAG, "checkIsOtherSharing");
        if (!ShareStateUtil.isWatchingOrSharing()) {
            rejectInviteShare();
            return;
        }
        //如果是其他人在共享,则提示"XXX正在共享,请稍后再试"
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mInMeetingView is null.");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_INMEETING_VIEW_INVALID.getErrorCode(),
                    ConfErrorType.SHARE_INMEETING_VIEW_INVALID.getErrorDesc());
            return;
        }
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        // Hosts and co-hosts are offered the choice of sharing over the current sharer; confirming
        // runs onOtherSharingConfirm.
        if (confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST) {
            inMeetingView.showAlert(AppContextUtils.getContext().getString(R.string.hwmconf_other_sharing_dialog_tip),
                    AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    this::onOtherSharingConfirm);
        } else {
            String sharer = AttendeeNameFormatter.format(NativeSDK.getConfShareApi().getSharingUserInfo());
            inMeetingView.showToast(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_other_sharing_tips), sharer),
                    2000, 17);

            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_OTHER_IS_SHARING.getErrorCode(), ConfErrorType.SHARE_OTHER_IS_SHARING.getErrorDesc());
        }
    }

    /**
     * Branches on the own share mode. MODE_NOT_SUPPORT_SHARE refuses, declining any outstanding
     * invite and showing the swindle warning. MODE_SHARE_NEED_TIPS reads the saved preference
     * asynchronously and either shows the alarm dialog or carries on. Any other mode goes straight
     * to handleShareClick.
     */
    private void checkShareMode() {
        ConfShareMode shareMode = NativeSDK.getConfStateApi().getSelfShareMode();
        ErrorLogHelper.logError(LOG_TAG, "checkShareMode " + shareMode);
        if (shareMode == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
            // An outstanding share invitation is declined, since no share can start in this mode.
            if (NativeSDK.getConfStateApi().getSelfIsInvitedShare()) {
                rejectInviteShareRequest();
            }

            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            // The prompt needs a live activity as its host; without one, no dialog is shown and no
            // swindle_tip event is reported.
            if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
                ConfUiManager.getDialogFactory().showPromptDialog(AppContextUtils.getContext().getString(R.string.hwmconf_swindle_warn),
                        AppContextUtils.getContext().getString(R.string.hwmconf_shared_alarms),
                        AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                        new DialogHelper.DialogButtonListener() {
                            @Override
                            public void onClick(Dialog dialog, Button button, int which) {
                                dialog.dismiss();
                                UtReporter.getReportListener().reportObjectEvent("ShareTypeSelect", "swindle_warn_know", null);
                            }
                        }, activity
                );
                UtReporter.getReportListener().reportArrayEvent("swindle_tip", "");
            }
            return;
        } else if (shareMode == ConfShareMode.MODE_SHARE_NEED_TIPS) {
            // The preference result is observed on the main thread because onShareAlarmShown shows
            // dialogs or toasts; an error is only logged, and the flow stops there.
            PrivateConfigImpl.getInstance(AppContextUtils.getApplication())
                    .isShowShareAlarmDialog()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onShareAlarmShown, ScreenSharePresenter::logError);
            return;
        } else {
            handleShareClick();
        }
    }

    /**
     * On API 34 (UPSIDE_DOWN_CAKE) and later, the window is created 200 ms later instead of on the
     * next handler pass. showScreenShareFloatWindow checks the sharing flag again when it runs, so
     * a share that stops within that delay gets no window.
     */
    private void createScreenShareFloatWindow() {
        ErrorLogHelper.logError(LOG_TAG, " enter createScreenShareFloatWindow ");
        Runnable showWindowRunnable = ScreenSharePresenter::showScreenShareFloatWindow;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            ConfMessageHandler.getInstance().getHandler().postDelayed(showWindowRunnable, 200);
        } else {
            ConfMessageHandler.getInstance().getHandler().post(showWindowRunnable);
        }
    }

    /**
     * Clears both the deferred flag and any dialog on screen, so a later InMeetingStartEvent
     * cannot show a stale tip.
     */
    private void dismissMediaProjectionLostTip() {
        ErrorLogHelper.logError(LOG_TAG, " destroyMediaProjectionLostTip needToShowMediaProjectionLostTipWhenForeground : " + needToShowMediaProjectionLostTip);
        needToShowMediaProjectionLostTip = false;
        if (mediaProjectionLostDialog != null) {
            mediaProjectionLostDialog.dismiss();
            mediaProjectionLostDialog = null;
        }
    }

    /**
     * Last gate before the role checks. It refuses with a conflict toast and event while
     * ConfUIConfig reports recording started. If the share component is not loaded, the data
     * conference is reconnecting, or the connection status is anything but
     * SHARE_CONNECTED_SUCCESS, it shows a waiting toast and starts the timed wait; otherwise it
     * continues to checkIsOtherSharing.
     */
    private void handleShareClick() {
        if (ConfUIConfig.getInstance().isRecordingStarted()) {
            ErrorLogHelper.logError(LOG_TAG, "onClickShare while casting");
            inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_wirelessdisplay_conflict_toast),
                    Toast.LENGTH_LONG, Gravity.CENTER);
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_WHITE_BOARD_CASTING.getErrorCode(), ConfErrorType.SHARE_WHITE_BOARD_CASTING.getErrorDesc());
            return;
        }
        if (!DataConfSDK.getPrivateDataConfApi().isShareComponentLoaded() || DataConfSDK.getPrivateDataConfApi().isDataConfReconnecting() ||
                ShareConnectStatus.SHARE_CONNECTED_SUCCESS != NativeSDK.getConfShareApi().getShareConnectStatus()) {
            ErrorLogHelper.logError(LOG_TAG, "click share before component load:" + NativeSDK.getConfShareApi().getShareConnectStatus());
            ConfMessageHandler.getInstance().getHandler().post(ScreenSharePresenter::showPrepareShareWaiting);
            // A later SHARE_CONNECTED_SUCCESS resumes at checkIsOtherSharing through
            // onShareConnected; if none arrives within 30 s, the timer reports the timeout
            // instead.
            startShareTimeoutTimer();
        } else {
            checkIsOtherSharing();
        }
    }

    /**
     * Reads and cancels the pending timer inside one lock on the presenter. A connect with no wait
     * pending therefore does not resume the flow, either because no request was started or because
     * the timeout task already ran and cleared the field.
     */
    private void onShareConnected() {
        boolean isPending;
        synchronized (this) {
            isPending = shareTimeoutTimer != null;
            cancelShareTimer();
        }
        if (isPending) {
            checkIsOtherSharing();
        }
    }

    /**
     * Called from onShareButtonClicked when someone is already watching or sharing.
     */
    private void handlePreemptShare() {
        // When this user may preempt (ShareStateUtil.isPreemptShareEnabled), the user goes
        // straight to permission.
        // Otherwise preempting needs canInterruptShare and a confirm.
        if (!ShareStateUtil.isPreemptShareEnabled()) {
            if (ScreenSharePresenter.canInterruptShare()) {
                inMeetingView.showAlert(AppContextUtils.getContext().getString(R.string.hwmconf_preempt_other_sharing_tip),
                        AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                        this::onPreemptConfirm);
            } else {
                String sharer = AttendeeNameFormatter.format(NativeSDK.getConfShareApi().getSharingUserInfo());
                inMeetingView.showToast(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_other_sharing_tips), sharer),
                        2000, 17);
            }
        } else {
            requestSharePermission();
        }
    }

    /**
     * Called from the Timer thread; it hands the toast to the conference handler instead of
     * showing it on that thread.
     */
    private void postPoorNetworkTip() {
        ConfMessageHandler.getInstance().getHandler().post(this::showPoorNetworkTimeoutTip);
    }

    /**
     * Handles message 100001. It shows the share count and controls, and only if the SDK already
     * reports sharing does it create the floating window (when overlay permission is held) and
     * post a START StartStopController event.
     */
    private void onStartScreenShare() {
        ErrorLogHelper.logError(LOG_TAG, " enter handleStartScreenShare ");
        if (inMeetingView != null) {
            inMeetingView.updateVideoCount(View.VISIBLE);
            inMeetingView.setControlsVisible(true,
                    ShareStateUtil.isSelfShareForbidden());
        }

        // A start message with no active share therefore only refreshes the view.
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            if (FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
                createScreenShareFloatWindow();
            }
            EventBus.getDefault().post(new StartStopController(StartStopController.ControllerAction.START));
        }
    }

    /**
     * Handles message 100002. The STOP event is posted before the null check, so it goes out even
     * after destroy. Then it hides the share UI, stops the progress tip on API 28 and later,
     * returns to the in-meeting screen unless a transition activity is resumed, and removes every
     * floating share window.
     */
    private void onStopScreenShare() {
        ErrorLogHelper.logError(LOG_TAG, " enter handleStopScreenShare ");
        EventBus.getDefault().post(new StartStopController(StartStopController.ControllerAction.STOP));
        if (inMeetingView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mInMeetingView is null");
            return;
        }
        inMeetingView.updateVideoCount(View.GONE);
        inMeetingView.setControlsVisible(false,
                ShareStateUtil.isSelfShareForbidden());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            stopProgressTip();
        }

        Activity topActivity = ActivityStackManager.getInstance().getResumeActivity();
        // The in-meeting screen is not launched while ConfTransitionActivity is resumed, so it
        // does not cover the transition screen.
        if (!(topActivity instanceof ConfTransitionActivity)) {
            launchInMeetingActivity();
        } else {
            ErrorLogHelper.logError(LOG_TAG, "In transition conf, do not launch InMeetingActivity");
        }

        ConfMessageHandler.getInstance().getHandler().post(ScreenSharePresenter::dismissScreenShareFloatWindow);
    }

    /**
     * True only for an attendee who is neither host nor co-host, when sharing is locked, the user
     * holds no share invitation and the SDK reports no share running. For example, an attendee in
     * a locked meeting with nobody sharing is restricted, but the same attendee once invited is
     * not.
     */
    private boolean isShareRestricted() {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        return confRole != ConfRole.ROLE_COHOST && confRole != ConfRole.ROLE_HOST
                && ShareStateUtil.isShareLocked() && !NativeSDK.getConfStateApi().getSelfIsInvitedShare()
                && !NativeSDK.getConfShareApi().getSharingInfo().getIsSharing();
    }

    /**
     * Hosts and co-hosts may always interrupt; anyone else only when sharing is not locked and the
     * interrupt permission is INTERRUPT_SHARE_PERMISSION_ALL.
     */
    public static boolean canInterruptShare() {
        boolean isHostOrCohost = ConfRoleUtil.isSelfHostOrCoHost();
        InterruptSharePermission sharePermission = NativeSDK.getConfStateApi().getInterruptSharePermission();
        return isHostOrCohost || (!ShareStateUtil.isShareLocked()
                && sharePermission == InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL);
    }

    /**
     * Answers a share request that came through onStop. An enabled ToggleOption declines it at
     * once. A meeting that bans mobile sharing, or a share mode of MODE_NOT_SUPPORT_SHARE, shows a
     * dialog whose button declines it. Anything else proceeds to requestSharePermission. With no
     * live activity for the swindle prompt, nothing is shown and nothing is declined.
     */
    private void onAskedToShareAux(ToggleOption result) {
        if (null != result && result.isEnabled()) {
            ErrorLogHelper.logError(LOG_TAG, "askedToShareAux, isInterrupt true");
            rejectInviteShareRequest();
        } else {
            if (NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
                ErrorLogHelper.logError(LOG_TAG, "askedToShareAux, meeting don't support mobile share.");
                ConfUiManager.getDialogFactory().showSingleButtonDialog(AppContextUtils.getContext().getString(R.string.hwmconf_not_share_on_mobile),
                        AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                        Gravity.START, new ForbiddenMobileShareListener(this),
                        AppContextUtils.getContext());
            } else if (NativeSDK.getConfStateApi().getSelfShareMode() == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
                if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
                    ConfUiManager.getDialogFactory().showPromptDialog(AppContextUtils.getContext().getString(R.string.hwmconf_swindle_warn),
                            AppContextUtils.getContext().getString(R.string.hwmconf_shared_alarms),
                            AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                            new SwindleWarnKnownListener(this),
                            activity);
                    UtReporter.getReportListener().reportArrayEvent("swindle_tip", "");
                }
            } else {
                requestSharePermission();
            }
        }
    }

    /**
     * Cancelling the overlay-permission dialog does not abandon the share: it still requests
     * screen capture through onSaveState. onStartScreenShare then skips the floating window,
     * because the permission is missing.
     */
    private void onCancelPermissionDialog(Dialog dialog, Button button, int which) {
        onSaveState();
        dialog.dismiss();
    }

    /**
     * Sends the user to the overlay-permission settings from the view's activity; no capture
     * request is made on this path.
     */
    private void onGoSettingPermissionClick(Dialog dialog, Button button, int which) {
        if (inMeetingView != null) {
            FloatWindowManager.getInstance().applyFloatWindowPermission(inMeetingView.getActivity(), 118);
        } else {
            ErrorLogHelper.logWarning(LOG_TAG, " exit mInMeetingBaseView is null ");
        }
        dialog.dismiss();
    }

    /**
     * A host or co-host confirmed sharing over someone else. rejectInviteShare always reaches
     * requestSharePermission for them, because isShareRestricted is false for those roles.
     */
    private void onOtherSharingConfirm(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        rejectInviteShare();
    }

    /**
     * isShow is the saved "show the warning" preference; false skips the dialog and carries on
     * with handleShareClick.
     */
    private void onShareAlarmShown(Boolean isShow) {
        if (isShow) {
            showShareAlarmDialog();
        } else {
            handleShareClick();
        }
    }

    private static void logError(Throwable e) {
        ErrorLogHelper.logWarning(LOG_TAG, e.toString());
    }

    /**
     * Runs after the start message has been handled, so sharing is checked again here before the
     * window is created.
     */
    private static void showScreenShareFloatWindow() {
        if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
            FloatWindowManager.getInstance().createScreenShareFloatWindow(AppContextUtils.getContext());
        }
    }

    /**
     * Uses the application context, so the toast does not depend on a meeting activity being
     * alive.
     */
    private static void showPrepareShareWaiting() {
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_prepare_share_waiting))
                .setOffsetY(10000)
                .show();
    }

    /**
     * Checks again when the user confirms, because sharing state may change while the dialog is
     * open. If someone is still watching or sharing, or sharing is locked, a user who can no
     * longer interrupt gets a refusal toast; otherwise permission is requested.
     */
    private void onPreemptConfirm(Dialog dialog, Button button, int which) {
        dialog.dismiss();
        if (ShareStateUtil.isWatchingOrSharing() || ShareStateUtil.isShareLocked()) {
            if (!canInterruptShare()) {
                inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_tips),
                        2000, 17);
                return;
            }
        }
        requestSharePermission();
    }

    /**
     * Does nothing once destroy has dropped the view.
     */
    private void showPoorNetworkTimeoutTip() {
        if (null != inMeetingView) {
            inMeetingView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_poor_network_share_time_out),
                    2000, 17);
        }
    }

    private static void dismissScreenShareFloatWindow() {
        FloatWindowManager.getInstance().removeAllScreenShareFloatWindow(AppContextUtils.getApplication());
    }

    /**
     * Receives the conference-info result loaded in onResume. An enabled ToggleOption only logs.
     * If a share is already running, the share is stopped, with a sticky EndProjectionEvent when a
     * screen share is active. Otherwise a restricted attendee gets a toast, an ongoing share leads
     * to handlePreemptShare, and a free meeting moves on to checkShareMode.
     */
    private void onShareButtonClicked(ToggleOption result) {
        if (null != result && result.isEnabled()) {
            ErrorLogHelper.logError(LOG_TAG, "onClickShare, isInterrupt true");
        } else {
            if (NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                NativeSDK.getConfShareApi().stopShare();
                if (ConfUIConfig.getInstance().isScreenShareActive()) {
                    // Posted as sticky so a subscriber that registers later still receives it.
                    EventBus.getDefault().postSticky(new EndProjectionEvent());
                }
            } else {
                if (isShareRestricted()) {
                    ErrorLogHelper.logError(LOG_TAG, "onClickShare,  unAllow to share.");
                    String tips;
                    // The refusal text depends on whether the meeting supports invite-share.
                    if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
                        tips = AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_tips);
                    } else {
                        tips = AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                    }
                    inMeetingView.showToast(tips, Toast.LENGTH_LONG, Gravity.CENTER);
                } else if (ShareStateUtil.isWatchingOrSharing()) {
                    handlePreemptShare();
                } else {
                    checkShareMode();
                }
            }
        }
    }

    private static void dismissDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    /**
     * When ShareStateUtil reports that the capture request could not be made on the view's
     * activity, a device-not-supported toast and event follow. With no view, nothing happens at
     * all.
     */
    private void requestScreenSharePermission() {
        ErrorLogHelper.logError(LOG_TAG, " enter requestScreenSharePermission ");
        if (inMeetingView != null && !ShareStateUtil.requestScreenSharePermission(inMeetingView.getActivity())) {
            ToastHelper.getInstance()
                    .setContext(inMeetingView.getActivity())
                    .setText(AppContextUtils.getContext().getString(R.string.hwmconf_device_no_support_share))
                    .show();
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_DEVICE_NOT_SUPPORT.getErrorCode(), ConfErrorType.SHARE_DEVICE_NOT_SUPPORT.getErrorDesc());
        }
    }

    /**
     * Gate after the other-sharing check; it sends nothing to the SDK. A restricted attendee gets
     * a toast, if a view exists, plus a not-allowed event; everyone else proceeds to
     * requestSharePermission.
     */
    private void rejectInviteShare() {
        if (isShareRestricted()) {
            if (null != inMeetingView) {
                String tips;
                if (NativeSDK.getConfStateApi().getConfSupportInviteShare()) {
                    tips = AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_tips);
                } else {
                    tips = AppContextUtils.getContext().getString(R.string.hwmconf_unallow_share_success_nosupprot_inviteshare);
                }
                inMeetingView.showToast(tips, Toast.LENGTH_LONG, Gravity.CENTER);

            }
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_NOT_ALLOW_SHARE.getErrorCode(), ConfErrorType.SHARE_NOT_ALLOW_SHARE.getErrorDesc());
        } else {
            requestSharePermission();
        }
    }

    /**
     * Shown only over an InMeetingBaseActivity. The dialog is kept in mediaProjectionLostDialog so
     * dismissMediaProjectionLostTip can close it later.
     */
    private void showMediaProjectionLostDialog() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!(currentActivity instanceof InMeetingBaseActivity)) {
            ErrorLogHelper.logWarning(LOG_TAG, " showMediaProjectionLostDialog with wrong host : " + currentActivity);
            return;
        }

        mediaProjectionLostDialog = ConfUiManager.getDialogFactory().showPromptDialog(AppContextUtils.getContext().getString(R.string.hwmconf_prompt),
                AppContextUtils.getContext().getString(R.string.hwmconf_media_projection_lost),
                AppContextUtils.getContext().getString(R.string.hwmconf_has_been_known),
                (dialog, button, which) -> dismissDialog(dialog, button, which),
                currentActivity);
    }

    /**
     * Swindle warning with a checkbox. The first listener declines any share invitation. The
     * second continues with handleShareClick and saves whether to show the warning next time.
     */
    private void showShareAlarmDialog() {
        ErrorLogHelper.logError(LOG_TAG, "showShareAlarmDialog");
        if (null != inMeetingView) {
            inMeetingView.showAlertDialog(AppContextUtils.getContext().getString(R.string.hwmconf_swindle_warn),
                    AppContextUtils.getContext().getString(R.string.hwmconf_prohibited_share),
                    AppContextUtils.getContext().getString(R.string.hwmconf_secure_checkbos_message),
                    R.color.hwmconf_color_gray_666666, false,
                    new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int which) {
                            dialog.dismiss();
                            rejectInviteShareRequest();
                            UtReporter.getReportListener().reportObjectEvent("ShareTypeSelect", "swindle_warn_cancel", null);
                        }
                    }, new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int which) {
                            dialog.dismiss();
                            handleShareClick();
                            // The confirming dialog is a CheckBoxDialog2. A ticked box saves
                            // false: for example, checked leads to setShowShareAlarmDialog(false),
                            // so the next MODE_SHARE_NEED_TIPS read gives false and skips straight
                            // to handleShareClick. The save result is only logged.
                            CheckBoxDialog2 checkBoxDialog = (CheckBoxDialog2) dialog;
                            PrivateConfigImpl.getInstance(AppContextUtils.getApplication())
                                    .setShowShareAlarmDialog(!checkBoxDialog.isChecked())
                                    .subscribe(aBoolean -> logSaveSucceeded(aBoolean), throwable -> logSaveFailed(throwable));
                            UtReporter.getReportListener().reportObjectEvent("ShareTypeSelect",
                                    "swindle_warn_ok", buildSwindleJson(checkBoxDialog.isChecked()));
                        }
                    }
            );
            UtReporter.getReportListener().reportArrayEvent("swindle_tip", "");
        }
    }

    private static void logSaveSucceeded(Boolean result) {
        ErrorLogHelper.logError(getLogTag(), "setShowShareAlarmDialog succeeded");
    }

    private static void logSaveFailed(Throwable throwable) {
        ErrorLogHelper.logWarning(getLogTag(), throwable.toString());
    }

    /**
     * Synchronized on the same monitor that onShareConnected and the timer task use. It is a no-op
     * when no timer exists, and nulling the field marks no request as pending.
     */
    private synchronized void cancelShareTimer() {
        if (shareTimeoutTimer != null) {
            shareTimeoutTimer.purge();
            shareTimeoutTimer.cancel();
            shareTimeoutTimer = null;
        }
    }

    private void stopProgressTip() {
        ErrorLogHelper.logError(LOG_TAG, " enter stopTimer ");
        if (progressTipController != null) {
            progressTipController.cancel();
            progressTipController.purge();
            progressTipController = null;
        }
    }

    /**
     * Each call replaces any earlier wait, so repeated clicks keep a single timer. After 30000 ms
     * with no connect, the task reports SHARE_TIME_OUT and a start-share video stat, shows the
     * poor-network toast and clears the field, so a late connect does not resume the request.
     */
    private void startShareTimeoutTimer() {
        cancelShareTimer();

        shareTimeoutTimer = new Timer();
        shareTimeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ConfBaseInfo baseInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                // Falls back to an empty conf id when meeting info is missing, so the stat is
                // still reported.
                String confId = baseInfo != null ? baseInfo.getConfId() : "";

                ErrorLogHelper.logError(getLogTag(), "start sharing timeout addUTDataConfState");
                UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl",
                        ConfErrorType.SHARE_TIME_OUT.getErrorCode(), ConfErrorType.SHARE_TIME_OUT.getErrorDesc());
                UtReporter.getReportListener().reportVideoStat(confId,
                        ConfDataEventType.HWM_START_SCREEN_SHARE.getTypeCode(), 1,
                        ScreenShareError.START_SHARING_TIME_OUT.getErrorCode());
                postPoorNetworkTip();
                // Cleared under the presenter's lock, to pair with the check-and-cancel in
                // onShareConnected.
                synchronized (ScreenSharePresenter.this) {
                    shareTimeoutTimer = null;
                }
            }
        }, 30000L);
    }

    /**
     * First step of the permission chain. Without overlay permission, the user chooses between
     * cancel, which still goes on to the capture request, and going to settings. With the
     * permission, onSaveState requests screen capture at once.
     */
    public void requestSharePermission() {
        if (!FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            inMeetingView.showTwoButtonDialog(AppContextUtils.getContext().getString(R.string.hwmconf_wirelessdisplay_permission_dialog_content),
                    AppContextUtils.getContext().getString(R.string.hwmconf_cancel_text),
                    this::onCancelPermissionDialog,
                    AppContextUtils.getContext().getString(R.string.hwmconf_system_permission_dialog_go_setting),
                    this::onGoSettingPermissionClick);
        } else {
            onSaveState();
        }
    }

    /**
     * Declines a share invitation through the SDK. Success and failure only log, while onRemind
     * shows a toast built from the error's message, or a generic failure text when that message is
     * invalid.
     */
    public void rejectInviteShareRequest() {
        ErrorLogHelper.logError(LOG_TAG, "doRejectInviteShare");
        NativeSDK.getEvvoVexApi().answerInviteShare(false, 0,
                new SdkCallbackWrapper<>(
                        new RemindableSdkCallback<InviteShareResult>() {
                            public void handleAnswerSuccess(InviteShareResult result) {
                                ErrorLogHelper.logError(getLogTag(),
                                        "answerInviteShare success isAccept: " + false);
                            }

                            @Override
                            public void onFailed(SDKERR error) {
                                ErrorLogHelper.logWarning(getLogTag(),
                                        "answerInviteShare failed isAccept: " + false);
                            }

                            @Override
                            public void onRemind(SDKERR reason) {
                                String message = ErrorCodeMessages.getErrorMessage(reason);
                                if (StringHelper.isInvalid(message)) {
                                    message = AppContextUtils.getContext()
                                            .getString(R.string.hwmconf_reject_invited_share_fail_tips);
                                }
                                // Checked after the fallback, so the timeout text wins even when
                                // the code has its own message.
                                if (reason == SDKERR.SDK_EVVOVEX_TIMEOUT) {
                                    message = AppContextUtils.getContext()
                                            .getString(R.string.hwmconf_reject_invited_share_timeout_tips);
                                }
                                ToastHelper.getInstance()
                                        .setContext(AppContextUtils.getApplication())
                                        .setText(message)
                                        .setOffsetY(5000)
                                        .show();
                            }

                            @Override
                            public void onSuccess(InviteShareResult result) {
                                handleAnswerSuccess(result);
                            }
                        }));

    }

    /**
     * Entry point for a share press. It stops silently when screenshots block sharing, shows a
     * dismiss-only dialog when the meeting bans mobile sharing, and shows a message when share
     * data permission is off. Otherwise it loads conference info, whose result drives
     * onShareButtonClicked. Unlike the invitation path, this dialog's button declines nothing.
     */
    @Override
    public void onResume() {
        if (null == inMeetingView) {
            ErrorLogHelper.logWarning(LOG_TAG, " onClickShare mInMeetingView is null ");
            return;
        }

        if (ConfUiManager.getForbiddenScreenShotCallback().isShareForbidden()) {
            return;
        }

        if (NativeSDK.getConfStateApi().getForbiddenMobileViewShareState()) {
            ErrorLogHelper.logError(LOG_TAG, "onClickShare, meeting don't support mobile share.");
            ConfUiManager.getDialogFactory().showSingleButtonDialog(AppContextUtils.getContext().getString(R.string.hwmconf_not_share_on_mobile),
                    AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                    Gravity.START, new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button button, int which) {
                            dialog.dismiss();
                            UtReporter.getReportListener().reportObjectEvent("", "close_forbidden_mobile_start_share_window", null);
                        }
                    },
                    AppContextUtils.getContext());
            return;
        }

        if (!SettingsHolder.getInstance().isEnabled()) {
            inMeetingView.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_no_share_data_permission), null);
            return;
        }
        ConfUiManager.getConfInfoProvider().load(result -> onShareButtonClicked((ToggleOption) result));
    }

    /**
     * Must be matched by onPause. EventBus registration also delivers any pending sticky
     * InMeetingStartEvent or IntBox2 to the subscribers below.
     */
    @Override
    public void onStart() {
        ErrorLogHelper.logError(LOG_TAG, " addListener " + this);

        registerListenerService();
        EventBus.getDefault().register(this);
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfShareApi().addConfShareNotifyCallback(shareConnectNotifyCallback);
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback);
    }

    @Override
    public void onPause() {
        ErrorLogHelper.logError(LOG_TAG, " removeListener " + this);

        unRegisterListenerService();
        EventBus.getDefault().unregister(this);
        NativeSDK.getConfMgrApi().removeConfMgrNotifyCallback(confMgrNotifyCallback);
        NativeSDK.getConfShareApi().removeConfShareNotifyCallback(shareConnectNotifyCallback);
        NativeSDK.getConfStateApi().removeConfStateNotifyCallback(confStateNotifyCallback);
    }

    /**
     * Starts sharing with the received intent after two gates. A locked meeting stops anyone who
     * is not host, co-host or invited. While someone else is watching or sharing, a user is
     * refused with the other-sharing toast when they are not host or co-host and lack
     * interrupt-all permission, are not an invited sharer in an invite-share meeting, and cannot
     * preempt.
     */
    @Override
    public void onNewIntent(Intent intent) {
        ConfRole confRole = NativeSDK.getConfStateApi().getSelfRole();
        boolean isHostOrCohost = confRole == ConfRole.ROLE_COHOST || confRole == ConfRole.ROLE_HOST;
        boolean isChairmanShare = NativeSDK.getConfStateApi().getSelfIsInvitedShare();
        if (ShareStateUtil.isShareLocked() && !isHostOrCohost && !isChairmanShare) {
            ErrorLogHelper.logError(LOG_TAG, "Meeting share is locked, can not start sharing");
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl", ConfErrorType.SHARE_LOCKED.getErrorCode(),
                    ConfErrorType.SHARE_LOCKED.getErrorDesc());
            return;
        }

        // For example: an attendee with interrupt permission other than ALL, preemption disabled
        // and no invitation, while another user shares, gives isAttendeeRestricted true,
        // isChairmanRestricted false and isEmceeRestricted true, so the share is refused.
        boolean isChairmanRestricted = NativeSDK.getConfStateApi().getConfSupportInviteShare() && isChairmanShare;
        boolean isAttendeeRestricted = !isHostOrCohost
                && NativeSDK.getConfStateApi().getInterruptSharePermission() != InterruptSharePermission.INTERRUPT_SHARE_PERMISSION_ALL;
        boolean isEmceeRestricted = !ShareStateUtil.isPreemptShareEnabled();
        //如果是其他人在共享，提示"XXX正在共享,请稍后再试"
        if (ShareStateUtil.isWatchingOrSharing() && isAttendeeRestricted
                && !isChairmanRestricted && isEmceeRestricted) {
            String sharer = AttendeeNameFormatter.format(NativeSDK.getConfShareApi().getSharingUserInfo());
            if (inMeetingView != null) {
                inMeetingView.showToast(String.format(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_other_sharing_tips), sharer),
                        2000, 17);
            }
            UtReporter.getReportListener().reportShareEvent("func_interrupt_join_conf_ctrl",
                    ConfErrorType.SHARE_OTHER_IS_SHARING.getErrorCode(),
                    ConfErrorType.SHARE_OTHER_IS_SHARING.getErrorDesc());
        } else {
            // On success, the screenshot callback is told that sharing started.
            NativeSDK.getConfShareApi().startShareScreen(intent, new SdkCallback<Void>() {
                public void handleShareStarted(Void result) {
                    ConfUiManager.getForbiddenScreenShotCallback().onShareStart();
                }

                @Override
                public void onSuccess(Void result) {
                    handleShareStarted(result);
                }

                @Override
                public void onFailed(SDKERR error) {

                }
            });
        }
    }

    /**
     * Handles a request to share. If screenshots do not block sharing and share data permission is
     * on, conference info is loaded and onAskedToShareAux decides. Otherwise the invitation is
     * declined at once and the no-permission message is shown when a view exists.
     */
    @Override
    public void onStop() {
        if (!ConfUiManager.getForbiddenScreenShotCallback().isShareForbidden() && SettingsHolder.getInstance().isEnabled()) {
            ConfUiManager.getConfInfoProvider().load(object -> onAskedToShareAux((ToggleOption) object));
        } else {
            rejectInviteShareRequest();
            if (inMeetingView != null) {
                inMeetingView.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_no_share_data_permission), null);
            }
        }
    }

    /**
     * Drops the view reference; later callbacks that null-check it skip their UI work.
     */
    @Override
    public void destroy() {
        stopProgressTip();
        inMeetingView = null;
    }

    /**
     * Goes straight to the screen-capture permission request; reached from requestSharePermission
     * and onCancelPermissionDialog.
     */
    @Override
    public void onSaveState() {
        ErrorLogHelper.logError(LOG_TAG, " onClickStartScreenShare ");
        requestScreenSharePermission();
    }

    /**
     * Subscribes to ids 100001 and 100002, which viewDataChanged maps to onStartScreenShare and
     * onStopScreenShare. unRegisterListenerService removes both at once.
     */
    public void registerListenerService() {
        ErrorLogHelper.logError(LOG_TAG, " registerListenerService " + this);
        ConfMessageHandler.getInstance().registerListener(100001, this);
        ConfMessageHandler.getInstance().registerListener(100002, this);
    }

    public void unRegisterListenerService() {
        ErrorLogHelper.logError(LOG_TAG, " unRegisterListenService " + this);
        ConfMessageHandler.getInstance().unregisterListener(this);
    }

    /**
     * The sticky event is removed first, so it is handled once and not redelivered at the next
     * registration. If a lost-projection tip was deferred, it is cleared and the dialog is shown
     * now, provided the meeting is still running.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeInMeetingStartEvent(InMeetingStartEvent event) {
        EventBus.getDefault().removeStickyEvent(event);

        ErrorLogHelper.logError(LOG_TAG, " subscribeInMeetingResumeEvent needToShowMediaProjectionLostTipWhenForeground : " + needToShowMediaProjectionLostTip);
        if (needToShowMediaProjectionLostTip) {
            dismissMediaProjectionLostTip();
            if (!NativeSDK.getConfMgrApi().isInConf()) {
                ErrorLogHelper.logError(LOG_TAG, " subscribeInMeetingResumeEvent not in conf ");
                return;
            }
            showMediaProjectionLostDialog();
        }
    }

    /**
     * Value 0 clears any old tip, then, if in a meeting, shows the dialog over a meeting activity
     * or defers it. Value 1 shows the poor-network toast. Other values are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeMediaProjectionLostEvent(IntBox2 box) {
        if (box == null) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(box);
        int msgId = box.getValue();
        switch (msgId) {
            case 0:
                dismissMediaProjectionLostTip();
                Activity activity = ActivityStackManager.getInstance().getCurrentActivityRef();
                boolean isInConf = NativeSDK.getConfMgrApi().isInConf();
                ErrorLogHelper.logError(LOG_TAG, " subscribeMediaProjectionLostEvent resumeActivity : " + activity + " , isInConf : " + isInConf);
                if (!isInConf) {
                    return;
                }

                if (activity instanceof InMeetingBaseActivity) {
                    showMediaProjectionLostDialog();
                } else {
                    // subscribeInMeetingStartEvent reads this flag and shows the dialog once the
                    // meeting screen is back.
                    needToShowMediaProjectionLostTip = true;
                    AppStateHolder.returnToConf();
                }
                break;
            case 1:
                //提示网络较差
                ToastHelper.getInstance().
                        setContext(AppContextUtils.getApplication()).
                        setText(AppContextUtils.getContext().
                                getString(R.string.hwmconf_poor_network_share_time_out)).
                        setOffsetY(10000).
                        show();
                break;
            default:
                break;
        }
    }

    @Override
    public void viewDataChanged(int action, final Object data) {
        switch (action) {
            case 100001:
                onStartScreenShare();
                break;
            case 100002:
                onStopScreenShare();
                break;
            // Any other action id is ignored.
            default:
                break;
        }
    }

}
