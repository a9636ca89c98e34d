/*
 * Turns app-wide events into dialogs and navigation on whichever activity is in front. Events
 * arrive as sticky EventBus posts and as AccountEventListener/ConfActionCallback calls, and are
 * handled as upgrade and trial-version prompts, logout notices for token, account or certificate
 * problems, a password-change prompt, quick feedback and satisfaction surveys. Logout runs in
 * steps: logout() shows a loading dialog and calls the SDK, the SDK callback posts a Message to
 * LogoutHandler, and LogoutHandler dismisses the loading dialog and opens the first-login page.
 * The regular and trial upgrade dialogs share the upgradeDialog field. The constructor registers
 * with EventBus, and release() must be called to undo that.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.HomePageActivity;
import com.huawei.cloudlink.launcher.LinkJoinHandler;
import com.huawei.cloudlink.mine.setting.UpgradeProgressActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.RemindableSdkCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWrapper;
import com.huawei.hwmsdk.enums.JoinStatusType;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpgradeNoticePresenter implements ConfActionCallback, AccountEventListener {
    private static final String TAG = "fh2";

    /**
     * Values of Message.what posted by the logout callback and switched on in
     * LogoutHandler.handleMessage; arg2 of the same message always carries one of the REASON_
     * codes below.
     */
    private static final int MSG_LOGOUT_SUCCESS = 10001;
    private static final int MSG_LOGOUT_FAILURE = 10002;

    /**
     * Logout reasons carried in Message.arg2; only REASON_TOKEN_INVALID makes LogoutHandler show
     * the token-expired notice after navigating away.
     */
    private static final int REASON_LOGOUT = 1;
    private static final int REASON_TOKEN_INVALID = 2;

    /**
     * Whichever upgrade or trial dialog was shown most recently. It is set in that dialog's onShow
     * listener and cleared in its onDismiss listener only when it still matches, so a late dismiss
     * of an older dialog never clears a newer one.
     */
    private Dialog upgradeDialog;
    /**
     * Replaced on every showLoadingDialog call, so dismissLoading only closes the most recently
     * created loading dialog.
     */
    private ConfDialogBuilder loadingDialog;
    private SatisfactionPopupHandler surveyDialog;

    private Application application;
    private ConfReportListener tracker;

    /**
     * LogoutHandler calls no Handler constructor explicitly, so the default Handler() binds it to
     * the looper of the thread that builds this presenter; logout results are handled there.
     */
    private Handler handler = new LogoutHandler(this);

    /**
     * Receives every kick-out event passed to forwardKickOutEvent.
     */
    private ResultCallback5 eventHandler;

    public UpgradeNoticePresenter(Application application, ConfReportListener confReportListener) {
        this.application = application;
        tracker = confReportListener;

        // EventBus throws if the same subscriber registers twice, hence the check. Registering
        // also delivers at once the latest sticky event for each @Subscribe(sticky = true) method
        // below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        eventHandler = new LogoutFlow();
        EmptyActions.doNothing();
    }

    /**
     * The loading dialog goes up before the SDK call so the handler has something to dismiss when
     * the result arrives. The SDK callbacks do no UI work: they pack the outcome into a Message,
     * with the reason in arg2 and, on failure, the error value in arg1 and its description in obj,
     * and hand it to handler.
     */
    private void logout(int reason) {
        showLoadingDialog();
        ActivityStackManager.getInstance().setMarkingEnabled(false);
        ActivityStackManager.getInstance().clearMarkedActivities();
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                handleSuccess(result);
            }

            public void handleSuccess(Void unused) {
                // Message.obtain(handler) takes a pooled message whose target is already the
                // handler, so sendToTarget needs no further setup.
                Message msg = Message.obtain(handler);
                msg.what = MSG_LOGOUT_SUCCESS;
                msg.arg2 = reason;
                msg.sendToTarget();
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                Message msg = Message.obtain(handler);
                msg.what = MSG_LOGOUT_FAILURE;
                msg.arg1 = sdkerr.getValue();
                msg.arg2 = reason;
                msg.obj = sdkerr.getDescription();
                msg.sendToTarget();
            }
        });
    }

    /**
     * Counterpart of the constructor: stops all EventBus deliveries to this presenter and closes
     * any upgrade or trial dialog still tracked.
     */
    public void release() {
        EventBus.getDefault().unregister(this);
        dismissPrevUpgradeDialog();
    }

    /**
     * Dismiss can throw if the dialog's window is already gone; the error is only logged, and the
     * field is cleared either way so later calls see no dialog.
     */
    private void dismissPrevUpgradeDialog() {
        if (upgradeDialog != null) {
            try {
                upgradeDialog.dismiss();
            } catch (IllegalArgumentException | IllegalStateException e) {
                ErrorLogHelper.logWarning(TAG, "destroyPrevUpgradeDialog error : " + e);
            }
            upgradeDialog = null;
        }
    }

    /**
     * Static, holding the presenter only through a weak reference, so messages waiting in the
     * queue do not keep the presenter reachable.
     */
    static class LogoutHandler extends Handler {

        /**
         * Raw type; handleMessage casts get() back to UpgradeNoticePresenter.
         */
        private WeakReference activityRef;

        public LogoutHandler(UpgradeNoticePresenter myPresenter) {
            activityRef = new WeakReference<>(myPresenter);
        }

        private static void onConfirmDismiss(Dialog dialog, Button button, int which) {
            dialog.dismiss();
        }

        /**
         * Looks up the current activity when it runs, not when the logout finished, so the notice
         * attaches to whatever page is in front at that moment.
         */
        private void showTokenExpiredDialog() {
            Activity activity = ActivityStackManager.getInstance().getCurrentActivityRef();
            String hwmconf_token_expired = AppContextUtils.getContext().getString(R.string.hwmconf_token_expired);
            if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
                ErrorLogHelper.logError(TAG, "showLogoutDialog");
                new CommonDialogBuilder(activity)
                        .setMessage(hwmconf_token_expired)
                        .setMessageGravity(Gravity.CENTER)
                        .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str), (dialog, button, which) -> onConfirmDismiss(dialog, button, which)).show();
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // A logout result is acted on only while the current activity is alive; otherwise the
            // message is only logged.
            Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
            if (ActivityStackManager.getInstance().isActivityAlive(activity)) {
                if (msg.what == MSG_LOGOUT_SUCCESS) {
                    ErrorLogHelper.logError(TAG, " logout success.");
                    ((UpgradeNoticePresenter) activityRef.get()).dismissLoading();
                    // Success always sends the user to the first-login page with the back stack
                    // cleared, whatever the reason.
                    UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop");

                    if (msg.arg2 == REASON_TOKEN_INVALID) {
                        LogoutHandler logoutHandler = this;
                        // The token-expired notice is scheduled 300 ms later rather than shown
                        // here, so it is built against the activity that is current after the
                        // navigation above has started.
                        MainThreadHandler.getInstance().postDelayed(() -> logoutHandler.showTokenExpiredDialog(), 300L);
                    }

                } else if (msg.what == MSG_LOGOUT_FAILURE) {
                    ErrorLogHelper.logError(TAG, " logout failure.");
                    ((UpgradeNoticePresenter) activityRef.get()).dismissLoading();
                } else {
                    ErrorLogHelper.logError(TAG, "msg.what : " + msg.what);
                }
            } else {
                ErrorLogHelper.logError(TAG, "activity is dead");
            }
            super.handleMessage(msg);
        }
    }

    /**
     * When the home page is already in front, the message shows at once. Otherwise the home page
     * is opened with clearTop and a one-off subscriber waits for an ActivityTypeWrapper event
     * before showing the dialog. Because that subscription is sticky, an ActivityTypeWrapper
     * posted earlier is delivered as soon as it registers.
     */
    private void showOnHomePage(String string) {
        if (ActivityStackManager.getInstance().getCurrentActivityRef() instanceof HomePageActivity) {
            showLogoutDialog(string);
        } else {
            UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage");
            Object holder = new Object() {
                @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
                public void subscribeActivityResume(ActivityTypeWrapper wrapper) {
                    ErrorLogHelper.logError(TAG, " subscribeActivityResume " + wrapper.getActivityType());
                    // Unregistering first makes the anonymous subscriber fire only once, even if
                    // further ActivityTypeWrapper events are posted.
                    EventBus.getDefault().unregister(this);
                    showLogoutDialog(string);
                }
            };

            EventBus.getDefault().register(holder);
        }
    }

    /**
     * The intent is started from the Application context, and starting an activity from a
     * non-activity context requires FLAG_ACTIVITY_NEW_TASK.
     */
    private void launchUpgradeProgress() {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
            Intent intent = new Intent(currentActivity, UpgradeProgressActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(application, intent);
        }
    }

    /**
     * Uses the same test as the cancel-button label in showUpgradeDialog. With isForceUpdate = 1
     * and loginState = 2 the button reads as logout, the user is logged out and "upgrade_quit" is
     * reported. With loginState = 0, or any non-forced update, the dialog just closes and
     * "upgrade_cancel" is reported.
     */
    private void onUpgradeCancelClicked(Integer loginState, int isForceUpdate, UpgradeDialog upgradeDialog) {
        ErrorLogHelper.logError(TAG, "userClick cancel upgrade");
        upgradeDialog.dismiss();
        if (isForceUpdate == 1 && !loginState.equals(0)) {
            logout(REASON_LOGOUT);
            UtReporter.getInstance().reportEvent(UpgradeDialog.class.getSimpleName(), "upgrade_quit", null);
        } else {
            UtReporter.getInstance().reportEvent(UpgradeDialog.class.getSimpleName(), "upgrade_cancel", null);
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The stored result is ignored; only the checkbox state is logged.
     */
    private static void onDontPushChecked(boolean isChecked, Boolean result) {
        ErrorLogHelper.logError(TAG, "user checked 'don't push' : " + isChecked);
    }

    private static void logDontPushError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * Leaving the conference and logging out are both started here; each completes through its own
     * SDK callback.
     */
    private void onLogoutDialogConfirm(Dialog dialog, Button button, int which) {
        leaveConfIfInConf();
        logout(REASON_LOGOUT);
        dialog.dismiss();
    }

    /**
     * A true value from isShowTrialVersionDialog means the dialog should be shown, whatever the
     * parameter name suggests; "1" marks a trial window in the same report that showUpgradeDialog
     * sends as "0" or "2".
     */
    private void onTrialVersionChecked(UpgradeInfo versionInfo, Boolean isHide1) {
        if (isHide1) {
            showTrialVersionUpgradeDialog(versionInfo);
            UtReporter.getInstance().reportEvent("ut_event_upgrade_window", null, "1");
        } else {
            ErrorLogHelper.logError(TAG, "don' t show trial version dialog !");
        }
    }

    private static void onTrialVersionError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "showTrialUpgradeDialog error : " + error.toString());
    }

    /**
     * Even on cancel, the "don't push" checkbox is saved so the choice sticks.
     */
    private void onTrialUpgradeCancel(TrialVersionDialog trialVersionDialog, UpgradeInfo versionInfo, Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "userClick cancel upgrade");
        trialVersionDialog.dismiss();
        updateTrialVersionSetting(versionInfo.getDownloadVersion(), trialVersionDialog.isChecked());
    }

    /**
     * Opens the progress screen before starting the download, then saves the checkbox the same way
     * as cancel.
     */
    private void onTrialUpgradeConfirm(TrialVersionDialog trialVersionDialog, UpgradeInfo versionInfo, Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(TAG, "userClick confirm upgrade");
        trialVersionDialog.dismiss();
        launchUpgradeProgress();
        downloadUpgradeFile3(versionInfo);
        updateTrialVersionSetting(versionInfo.getDownloadVersion(), trialVersionDialog.isChecked());
    }

    private void onForceUpgradeCancel(Integer integer, int isForceUpdate, UpgradeDialog upgradeDialog, Dialog dialog, Button button, int which) {
        onUpgradeCancelClicked(integer, isForceUpdate, upgradeDialog);
    }

    /**
     * Upgrading starts only when the SDK reports no conference and no link join is in progress.
     * Otherwise the dialog is already closed and a toast explains why; 2000 is the toast's Y
     * offset, not a duration.
     */
    private void onUpgradeConfirmClicked(UpgradeDialog upgradeDialog, UpgradeInfo versionInfo, Dialog dialog, Button button, int which) {
        String hwmconf_in_a_meeting_and_cannot_update;
        ErrorLogHelper.logError(TAG, "userClick confirm upgrade");
        upgradeDialog.dismiss();

        boolean isDoingLinkJoinConf = LinkJoinHandler.getInstance().isLinkJoining();
        JoinStatusType confJoinState = NativeSDK.getConfStateApi().getJoinStatus();
        ErrorLogHelper.logError(TAG, "userClick confirm joinStatus : " + confJoinState + " , isDoingLinkJoinConf : " + isDoingLinkJoinConf);
        if (confJoinState == JoinStatusType.JOIN_STATUS_NOT_INCONF && !isDoingLinkJoinConf) {
            launchUpgradeProgress();
            downloadUpgradeFile3(versionInfo);
            UtReporter.getInstance().reportEvent(UpgradeDialog.class.getSimpleName(), "upgrade_now", null);
            return;
        }
        hwmconf_in_a_meeting_and_cannot_update = AppContextUtils.getContext().getString(R.string.hwmconf_in_a_meeting_and_cannot_update);
        showToast(hwmconf_in_a_meeting_and_cannot_update, 2000);
    }

    /**
     * Called on the UI thread. The notes text is Chinese when the language code starts with "zh"
     * (any case) and English otherwise. A forced update puts a tip in front of the text and may
     * relabel cancel as logout. The activity is checked again because time has passed since the
     * caller's check.
     */
    private void showUpgradeDialog(UpgradeInfo newVersionInfo, Integer loginState, Activity currentActivity) {
        String language2 = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        String upgradeContent = language2.toLowerCase().startsWith("zh") ? newVersionInfo.getWhatsNewCHN() : newVersionInfo.getWhatsNewENG();
        int isForceUpdate = newVersionInfo.getForceUpdate();
        ErrorLogHelper.logError(TAG, "has upgrade version, isForceUpdate=" + isForceUpdate + " loginstatus: " + loginState);

        if (isForceUpdate == 1) {
            upgradeContent = AppContextUtils.getContext().getString(R.string.hwmconf_mine_setting_about_force_upgrade_tip) + upgradeContent;
        }

        String cancelBtn = isForceUpdate == 1 && !loginState.equals(0) ? AppContextUtils
                .getContext().getString(R.string.hwmconf_mine_setting_about_logout) : AppContextUtils.getContext()
                .getString(R.string.hwmconf_cancel_text);

        if (!ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
            ErrorLogHelper.logError(TAG, " showUpgradeDialog new UpgradeDialog : activity is dead ");
            return;
        }

        UpgradeDialog upgradeDialog = new UpgradeDialog(currentActivity);
        upgradeDialog.setVersion(newVersionInfo.getDownloadVersion());
        upgradeDialog.setMessage(upgradeContent);

        CommonDialogBuilder.ButtonSpec cancelAction = new CommonDialogBuilder.ButtonSpec(cancelBtn, (dialog, button, which) ->
                onForceUpgradeCancel(loginState, isForceUpdate, upgradeDialog, dialog, button, which));
        upgradeDialog.setNegativeButton(cancelAction);

        CommonDialogBuilder.ButtonSpec upgradeAction = new CommonDialogBuilder.ButtonSpec(null, (dialog, button, which) ->
                onUpgradeConfirmClicked(upgradeDialog, newVersionInfo, dialog, button, which));
        upgradeDialog.setPositiveButton(upgradeAction);

        // On show, this dialog becomes the tracked one and any earlier tracked dialog, regular or
        // trial, is dismissed; on dismiss the field is cleared only if it still points here.
        upgradeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (upgradeDialog != UpgradeNoticePresenter.this.upgradeDialog) {
                    dismissPrevUpgradeDialog();
                    UpgradeNoticePresenter.this.upgradeDialog = upgradeDialog;
                }
            }
        });

        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (upgradeDialog == UpgradeNoticePresenter.this.upgradeDialog) {
                    UpgradeNoticePresenter.this.upgradeDialog = null;
                }
            }
        });

        upgradeDialog.show();
        // Reports "2" for a forced update and "0" otherwise.
        UtReporter.getInstance().reportEvent("ut_event_upgrade_window", null, isForceUpdate == 1 ? "2" : "0");
    }

    /**
     * The login-type callback from checkUpgradeThenShow has no scheduler set, so this hops onto
     * the current activity's UI thread before building the dialog.
     */
    private void showUpgradeDialogOnUiThread(UpgradeInfo newVersionInfo, Integer loginState) {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivityRef();
        if (!ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
            ErrorLogHelper.logError(TAG, " showUpgradeDialog : activity is dead ");
            return;
        }

        currentActivity.runOnUiThread(() ->
                showUpgradeDialog(newVersionInfo, loginState, currentActivity));
    }

    private static void logUpgradeCheckError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    /**
     * Reports the installed version name, the target version and "1" or "0" for trial, whatever
     * the boolean result was.
     */
    private void onDownloadResult(UpgradeInfo versionInfo, Boolean result) {
        ErrorLogHelper.logError(TAG, "download upgrade file ret=" + result);
        UtReporter.getInstance().reportEvent("ut_event_common_upgrade", null,
                DeviceUtils.getVersionName(application.getApplicationContext()), versionInfo.getDownloadVersion(), versionInfo.isTrialVersion() ? "1" : "0");
    }

    private static void logDownloadError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, "download upgrade file error:" + error.toString());
    }

    /**
     * Account and old password go into the reset-password deep link through Uri.encode, so
     * characters such as & or = cannot break the query string.
     */
    private static void resetPasswordAndRedirect(ChangePasswordEvent state, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=resetPassword&account=" + Uri.encode(state.getAccount()) + "&oldPassword=" + Uri.encode(state.getOldPassword()));
    }

    private static void logQuickFeedbackSubmitted(Boolean value) {
        ErrorLogHelper.logError(TAG, "submitQuickFeedback");
    }

    private static void logQuickFeedbackError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void dismissFeedbackDialog(Dialog dialog, Button button, int which) {
        dialog.dismiss();
    }

    private static void logFeedbackSent(Boolean value) {
        ErrorLogHelper.logError(TAG, "submitQuickFeedback");
    }

    private static void logFeedbackSendError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The dialog closes before the feedback request, and the outcome is only logged.
     */
    private static void submitQuickFeedbackAndDismiss(OperationResult2 event, Dialog dialog, Button button, int which) {
        dialog.dismiss();
        SiteConfig.getFeedbackApi().submitQuickFeedback(event.getOperation(), event.getMessage())
                .subscribe(value -> logFeedbackSent(value), error -> logFeedbackSendError(error));
    }

    /**
     * At most one survey is kept: an existing one is dismissed before a new one is created from
     * the event's name.
     */
    private void showSatisfactionSurvey(NameHolder3 nameHolder) {
        if (surveyDialog != null) {
            surveyDialog.dismiss();
        }
        surveyDialog = new SatisfactionPopupHandler(this);
        surveyDialog.show(nameHolder.getName());
    }

    /**
     * Does nothing unless the SDK reports an active conference. Success and failure both clear the
     * conference UI resources, failure also reports the error value, and reminders are ignored.
     */
    private void leaveConfIfInConf() {
        if (NativeSDK.getConfMgrApi().isInConf()) {
            NativeSDK.getEvvoVexApi().leaveConf(new SdkCallbackWrapper<Void>(new RemindableSdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    handleSuccess(result);
                }

                public void handleSuccess(Void unused) {
                    ErrorLogHelper.logError(TAG, " leaveConf onSuccess ");
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onRemind(SDKERR sdkerr) {
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ErrorLogHelper.logWarning(TAG, " leaveConf onFailed ");
                    UtReporter.getInstance().reportEvent("ut_event_result", sdkerr.getValue(), false);
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            }));
        }
    }

    /**
     * A checked box means "don't push": it is reported, and setShowTrialVersionDialog(false) is
     * stored. With isChecked = true the stored flag becomes false, so the next
     * checkTrialVersionThenShow gets false and skips the dialog.
     */
    private void updateTrialVersionSetting(String version, boolean isChecked) {
        if (isChecked) {
            tracker.reportArrayEvent("ut_event_no_push_trial_version",
                    null, version);
        }

        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication())
                .setShowTrialVersionDialog(!isChecked)
                .subscribe(result -> onDontPushChecked(isChecked, result),
                        error -> logDontPushError(error));
    }

    @Override
    public void forwardKickOutEvent(Event result) {
        // Kick-out handling is left entirely to LogoutFlow.
        eventHandler.onResult(result);
    }

    @Override
    public void onTokenInvalid(TokenInvalidEvent tokenInvalidState) {
        // A null event is logged as fatal and otherwise ignored.
        if (tokenInvalidState == null) {
            ErrorLogHelper.logFatal(TAG, "tokenInvalidState is null!");
            return;
        }

        String tag = TAG;
        ErrorLogHelper.logError(tag, "onTokenInvalid:" + tokenInvalidState.getReason());

        // A kick-off reason becomes a sticky onKickOut event with KICKOUT_BY_LOGIN_ELSEWHERE
        // instead of a logout here.
        if ("tokenInvalidByKickoff".equals(tokenInvalidState.getReason())) {
            EventBus.getDefault().postSticky(new Event("onKickOut",
                    KickoutReason.KICKOUT_BY_LOGIN_ELSEWHERE));
            return;
        }

        // Inside a conference, only the three listed reasons are acted on: the reason is stored in
        // LoginStatusHolder so the conference can continue, and subscriberLoginStatus clears it
        // once login recovers. Outside a conference any other reason logs out at once, and other
        // reasons inside a conference are ignored.
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        boolean isSpecialReason = "tokenCreateByOtherSite".equals(tokenInvalidState.getReason())
                || "tokenUsgBIllegalReq".equals(tokenInvalidState.getReason())
                || "usgInvalidToken".equals(tokenInvalidState.getReason());

        if (inConf && isSpecialReason) {
            ErrorLogHelper.logError(tag, "setNeedLogoutForInvalidToken true.");
            LoginStatusHolder.setAccount(tokenInvalidState.getReason());
        } else if (!inConf) {
            logout(REASON_TOKEN_INVALID);
        }
    }

    @Override
    public void onAccountLocked(AccountLockedEvent accountLockedState) {
        String hwmconf_login_err_account_locked;
        ErrorLogHelper.logError(TAG, "onAccountLocked");
        hwmconf_login_err_account_locked = AppContextUtils.getContext().getString(
                R.string.hwmconf_login_err_account_locked);
        // Account-locked, wrong-credential and certificate failures all go through showOnHomePage;
        // they differ only in the message text.
        showOnHomePage(hwmconf_login_err_account_locked);
    }

    @Override
    public void onAccountOrPasswordError(AccountOrPasswordErrorEvent accountOrPasswordErrorEvent) {
        String hwmconf_token_expired;
        ErrorLogHelper.logError(TAG, "onAccountOrPasswordError");
        hwmconf_token_expired = AppContextUtils.getContext().getString(
                R.string.hwmconf_token_expired);
        showOnHomePage(hwmconf_token_expired);
    }

    @Override
    public void onLoadingDismissed() {
        dismissLoading();
    }

    @Override
    public void onCaInvalid(CaInvalidEvent caInvalidEvent) {
        String certificate_verify_failed;
        ErrorLogHelper.logError(TAG, "onCaInvalid");
        certificate_verify_failed = AppContextUtils.getContext().getString(
                R.string.hwmconf_certificate_verify_failed);
        showOnHomePage(certificate_verify_failed);
    }

    @Override
    public void onLoadingShown() {
        // Paired with onLoadingDismissed; each call replaces loadingDialog with a new one.
        showLoadingDialog();
    }

    /**
     * Sticky, so an account state posted before registration is handled on registration. Only the
     * name "disable" leads to the logout notice.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeAccountState(NameHolder accountState) {
        ErrorLogHelper.logError(TAG, "AccountState" + accountState.getName());
        if (accountState.getName().equals("disable")) {
            String errorText = AppContextUtils.getContext().getString(
                    R.string.hwmconf_login_error_corp_or_account_inactive);
            showLogoutDialog(errorText);
        }
    }

    /**
     * Sticky like the other handlers. The single button closes the prompt and opens the
     * reset-password flow for that account; nothing is shown if the current activity is not alive.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeChangePassword(ChangePasswordEvent state) {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
            ErrorLogHelper.logError(TAG, " subscribeChangePassword : activity is dead ");

            return;
        }

        new CommonDialogBuilder(currentActivity)
                .setMessage(AppContextUtils.getContext().getString(
                        R.string.hwmconf_login_err_fist_login_change_password))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_login_sure),
                        (dialog, button, which) -> resetPasswordAndRedirect(state, dialog, button, which))
                .show();
    }

    /**
     * True only for a non-null event whose error code is in joinFailureErrors; a null event or
     * null code returns false.
     */
    private boolean isIgnoredFeedback(OperationResult2 error) {
        if (error == null || error.getErrorCode() == null) {
            return false;
        }

        return JoinErrorCodes.joinFailureErrors.contains(error.getErrorCode());
    }

    /**
     * Nothing happens when the current activity is not alive, and the earlier loadingDialog
     * reference stays in place.
     */
    private void showLoadingDialog() {
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        ErrorLogHelper.logError(TAG, " showLoadingDialog activity : " + activity);
        if (!ActivityStackManager.getInstance().isActivityAlive(activity)) {
            return;
        }
        loadingDialog = new ConfDialogBuilder(activity);
        loadingDialog.show();
    }

    /**
     * Only checks that a current activity reference exists, not that it is alive. Confirming
     * leaves any conference and logs out.
     */
    private void showLogoutDialog(String message) {
        if (ActivityStackManager.getInstance().getCurrentActivityRef() == null) {
            return;
        }

        ErrorLogHelper.logError(TAG, "showLogoutDialog");
        new CommonDialogBuilder(ActivityStackManager.getInstance().getCurrentActivityRef())
                .setMessage(message)
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext()
                                .getString(R.string.hwmconf_dialog_confirm_btn_str),
                        (dialog, button, which) -> onLogoutDialogConfirm(dialog, button, which))
                .show();
    }

    /**
     * Ignored join-failure codes end here. Login-failure feedback is sent straight away with the
     * general login error text and shows no dialog. Any other operation asks first, and only when
     * a conference name is present: its text is the conference name followed by the tips string.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeQuickFeedbackState(OperationResult2 event) {
        if (isIgnoredFeedback(event)) {
            return;
        } else if (event.getOperation() == FeedbackType.QUICK_FEEDBACK_LOGIN_FAIL) {
            String errorText = AppContextUtils.getContext().getString(
                    R.string.hwmconf_login_err_general);
            SiteConfig.getFeedbackApi()
                    .submitQuickFeedback(event.getOperation(), errorText)
                    .subscribe(value -> logQuickFeedbackSubmitted(value),
                            throwable -> logQuickFeedbackError(throwable));
            return;
        }

        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!ActivityStackManager.getInstance().isActivityAlive(activity)) {
            return;
        }

        if (StringHelper.isValid(event.getConferenceName())) {
            new CommonDialogBuilder(activity)
                    .setMessage(event.getConferenceName() + AppContextUtils.getContext().getString(
                            R.string.hwmconf_app_feedback_message_tips))
                    .setMessageGravity(Gravity.CENTER)
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_cancel),
                            (dialog, button, which) -> dismissFeedbackDialog(dialog, button, which))
                    .addButton(AppContextUtils.getContext().getString(
                                    R.string.hwmconf_dialog_confirm_btn_str),
                            (dialog, button, which) -> submitQuickFeedbackAndDismiss(event, dialog, button, which))
                    .show();
        }
    }

    /**
     * Not sticky, so only close events posted while registered take effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeSatisfactionSurveyClose(SurveyCloseEvent close) {
        ErrorLogHelper.logError(TAG, "subscribeSatisfaction close survey");
        if (surveyDialog != null) {
            surveyDialog.dismiss();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeSatisfactionSurveyState(NameHolder3 nameHolder) {
        ErrorLogHelper.logError(TAG, "subscribeSatisfaction show survey");
        // Removing the sticky event makes each survey post show at most once, even across later
        // registrations.
        EventBus.getDefault().removeStickyEvent(nameHolder);

        if (surveyDialog != null) {
            surveyDialog.dismiss();
        }

        // An open survey closes at once and the new one appears 600 ms later;
        // showSatisfactionSurvey dismisses again in case one opened in between.
        MainThreadHandler.getInstance().postDelayed(() ->
                showSatisfactionSurvey(nameHolder), 600L);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent loginStatus) {
        boolean inConf = NativeSDK.getConfMgrApi().isInConf();
        if (loginStatus == null || !inConf) {
            ErrorLogHelper.logFatal(TAG, "loginStatus is null or not in conf!");
            return;
        }

        if (loginStatus.getStatus() == LoginState.LOGIN_STATUS_LOGINING.getValue() ||
                loginStatus.getStatus() == LoginState.LOGIN_STATUS_LOGINED.getValue()) {
            ErrorLogHelper.logError(TAG, "setNeedLogoutForInvalidToken false.");
            LoginStatusHolder.setAccount(null);
        }
    }

    /**
     * Returns early on missing info, a dead current activity, an empty download URL, or no upgrade
     * available. Privacy gating follows: logged out requires isSign, logged in requires
     * isSignLatest. Trial builds go to the stored-preference check, others to the login-type
     * lookup.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberUpgradeState(UpgradeEvent state) {
        UpgradeInfo newVersionInfo = state.getUpgradeInfo();
        if (newVersionInfo == null) {
            ErrorLogHelper.logFatal(TAG, "receive upgrade state event, but upgradeInfoModel is null");
            return;
        }

        Activity activity = ActivityStackManager.getInstance().getCurrentActivityRef();
        boolean isDeadActivity = !ActivityStackManager.getInstance().isActivityAlive(activity);
        boolean isEmptyDownloadUrl = TextUtils.isEmpty(newVersionInfo.getDownloadUrl());
        boolean flag = !state.isUpgradeAvailable();
        ErrorLogHelper.logError(TAG, "receive upgrade state event state:" + state
                + ",activity :" + activity
                + ",isActivityDead:" + isDeadActivity
                + ",isDownloadUrlEmpty:" + isEmptyDownloadUrl
                + ",notNeedToShow:" + flag);

        // skip if activity is dead, download url is empty or there is no need to show
        if (isDeadActivity || isEmptyDownloadUrl || flag) {
            return;
        } else {
            // For example, a logged-in user who signed an older privacy version fails isSignLatest
            // and sees no prompt; a logged-out user is checked with isSign only.
            if ((!LoginStatusHolder.isLoggedIn() && !SiteConfig.getPrivacyApi().isSign())
                    || (LoginStatusHolder.isLoggedIn() && !SiteConfig.getPrivacyApi().isSignLatest())) {
                ErrorLogHelper.logError(TAG, "privacy not Sign or not sign latest");
                return;
            }
        }

        if (newVersionInfo.isTrialVersion()) {
            checkTrialVersionThenShow(newVersionInfo);
        } else {
            checkUpgradeThenShow(newVersionInfo);
        }
    }

    /**
     * The second parameter is the toast's vertical offset.
     */
    private void showToast(String string, int i) {
        ToastHelper.getInstance()
                .setContext(AppContextUtils.getApplication())
                .setText(string)
                .setOffsetY(i)
                .show();
    }

    private void checkTrialVersionThenShow(UpgradeInfo ifHasUpgrade) {
        // The result is observed on the main thread because onTrialVersionChecked goes on to build
        // and show a dialog.
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).isShowTrialVersionDialog()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isShow -> onTrialVersionChecked(ifHasUpgrade, isShow),
                        error -> onTrialVersionError(error));
    }

    private void showTrialVersionUpgradeDialog(UpgradeInfo versionInfo) {
        ErrorLogHelper.logError(TAG, "showTrialVersionUpgradeDialog");
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        if (!ActivityStackManager.getInstance().isActivityAlive(currentActivity)) {
            ErrorLogHelper.logError(TAG, " showTrialVersionUpgradeDialog : activity is dead ");
            return;
        }

        TrialVersionDialog dialog = new TrialVersionDialog(currentActivity);
        dialog.setVersion(versionInfo.getDownloadVersion());
        String language2 = LanguageUtil.getLanguage2(AppContextUtils.getApplication());
        String message = language2.toLowerCase().startsWith("zh")
                ? versionInfo.getWhatsNewCHN() : versionInfo.getWhatsNewENG();
        dialog.setMessage(message);

        CommonDialogBuilder.ButtonSpec cancelAction = new CommonDialogBuilder.ButtonSpec(null, (dialog1, button, which) ->
                onTrialUpgradeCancel(dialog, versionInfo, dialog1, button, which));
        dialog.setNegativeButton(cancelAction);

        CommonDialogBuilder.ButtonSpec confirmAction = new CommonDialogBuilder.ButtonSpec(null, (dialog1, button, which) ->
                onTrialUpgradeConfirm(dialog, versionInfo, dialog1, button, which));
        dialog.setPositiveButton(confirmAction);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                if (dialog != upgradeDialog) {
                    dismissPrevUpgradeDialog();
                    upgradeDialog = dialog;
                }
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog == upgradeDialog) {
                    upgradeDialog = null;
                }
            }
        });

        // The dialog shows, and the event is reported, only if the activity is neither finishing
        // nor destroyed.
        if (!currentActivity.isFinishing() && !currentActivity.isDestroyed()) {
            dialog.show();
            tracker.reportArrayEvent("ut_event_show_trial_version_dialog", null, versionInfo.getDownloadVersion());
        }
    }

    private void checkUpgradeThenShow(UpgradeInfo newVersionInfo) {
        ErrorLogHelper.logError(TAG, "showUpgradeDialog");
        // The cached login type is passed on as loginState, which decides the force-upgrade cancel
        // label and action.
        LoginInfoCache.getInstance(application).observeCachedLoginType().subscribe(loginType -> showUpgradeDialogOnUiThread(newVersionInfo, loginType),
                error -> logUpgradeCheckError(error));
    }

    private void downloadUpgradeFile3(UpgradeInfo newVersionInfo) {
        // Returns while a download is already running, so repeated confirms do not start another.
        if (VersionChecker.getInstance(AppContextUtils.getApplication()).isDownloading()) {
            return;
        }

        VersionChecker.getInstance(application)
                .downloadUpgradeFile(newVersionInfo.getDownloadUrl(), false)
                .subscribe(ret -> onDownloadResult(newVersionInfo, ret),
                        error -> logDownloadError(error));
    }
}
