/*
 * Drives a screen where the user types an SMS code to join a conference. A completed code goes to
 * joinConfByVerifyCode2, and its callback routes to handleJoinSuccessNotify or
 * handleJoinFailNotify, which choose a navigation, dialog or toast. A 60-second
 * ResendCountDownTimer locks input and shows the seconds left; it is started from handleIntent,
 * onSliderInfoReceived or onVerifyCodeRequested. Phone, country code and flag state live in
 * inherited fields, filled by handleIntent and by a sticky JoinConfRetryEvent. release() nulls the
 * view, and the null checks in the SDK and timer callbacks then skip their UI work.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for joining a conference with an SMS verification code. It registers itself with
 * EventBus.getDefault() on construction. It must be ended with release(), which cancels the resend timer, drops
 * the view and unregisters.
 */
public class AnonymousJoinConfPresenter extends PhoneVerificationSliderPresenter {
    private static final String TAG = "lj5";
    /**
     * Holds the contract given to the constructor. release() sets it to null, so callbacks that
     * arrive later must test it before touching the UI.
     */
    private VerifyCodeContract view;
    /**
     * Created lazily by whichever of handleIntent, onSliderInfoReceived or onVerifyCodeRequested
     * needs it first. It is null again after release().
     */
    private ResendCountDownTimer resendTimer;

    public AnonymousJoinConfPresenter(VerifyCodeContract checkNeedSliderContract) {
        super(checkNeedSliderContract);
        view = checkNeedSliderContract;
        // Paired with EventBus.getDefault().unregister(this) in release(). Keep both calls together.
        EventBus.getDefault().register(this);
        // Fires when the code view reports a complete code. This is the only place in this
        // presenter that starts a join request.
        this.view.setOnInputListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                // The listener can still fire after release() has cleared the view. In that case
                // nothing is reported or sent.
                if (view == null) {
                    ErrorLogHelper.logWarning(TAG, " inputComplete mPhoneVerifyInputView is null ");
                    return;
                }
                PrivateSdkApi.getUtilsApi().reportUtIndex("ut_index_common_join_conf");
                String verifyCode = view.getVerifyCode();
                view.showLoadingDialog();
                UtReporter.getInstance().reportEvent("ut_event_status_trace", "AnonymousJoinConf", "verify_code_input", null);
                // Sends the typed code with the auto-register mode from ConfUiManager and the
                // constant 1. The loading dialog shown just above is dismissed in the success or
                // failure handler.
                PrivateSdkApi.getConfMgrApi().joinConfByVerifyCode2(verifyCode, ConfUiManager.getAutoRegisterConfig().getRegisterMode(), 1, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                    @Override
                    public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                        ErrorLogHelper.logError(TAG, "joinAnonymousConfByVerifyCode onSuccess");
                        // A null result still reports the event, with an empty conf id and result
                        // code "0".
                        String confId = "";
                        if (joinConfResultInfo != null) {
                            confId = joinConfResultInfo.getConfId();
                        }
                        UtReporter.getInstance().reportEvent("ut_event_join_conf_result", confId, 2, "0", "");
                        handleJoinSuccessNotify(joinConfResultInfo);
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
                        ErrorLogHelper.logError(TAG, "joinAnonymousConfByVerifyCode onFailed");
                        String confId = "";
                        if (joinConfFailedInfo != null) {
                            confId = joinConfFailedInfo.getConfId();
                        }
                        UtReporter.getInstance().reportEvent("ut_event_join_conf_result", confId, 2, String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
                        // UI handling runs first, and the anonymous session is then logged out;
                        // logoutAnonymousUser does nothing when no one is logged in.
                        handleJoinFailNotify(sdkerr, joinConfFailedInfo);
                        logoutAnonymousUser();
                    }
                });
            }
        });
    }

    /**
     * Inner, non-static timer so it can reach the outer view. Both callbacks skip everything once
     * release() has nulled the view, and release() also cancels the timer.
     */
    class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // At the end of the countdown, input is enabled again and the resend prompt is shown
            // in blue.
            if (AnonymousJoinConfPresenter.this.view != null) {
                AnonymousJoinConfPresenter.this.view.setInputEnabled(true);
                AnonymousJoinConfPresenter.this.view.showMessage(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_resend_code));
                AnonymousJoinConfPresenter.this.view.showCountdown(AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_blue));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (AnonymousJoinConfPresenter.this.view != null) {
                AnonymousJoinConfPresenter.this.view.setInputEnabled(false);
                // Seconds come from integer division; for example 59,400 ms left shows 59. Input
                // stays disabled on every tick.
                AnonymousJoinConfPresenter.this.view.showMessage(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_resend_code_count_down), Long.valueOf(millisUntilFinished / 1000L)));
                AnonymousJoinConfPresenter.this.view.showCountdown(AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_textThirdly));
            }
        }
    }

    /**
     * Logout is only attempted while LoginStatusHolder reports a login. Its result is only logged,
     * and the join flow does not wait for it.
     */
    private void logoutAnonymousUser() {
        if (LoginStatusHolder.isLoggedIn()) {
            ErrorLogHelper.logFatal(TAG, "anonymous join conf failed, need logout.");
            NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    ErrorLogHelper.logError(TAG, "logout onSuccess.");
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    ErrorLogHelper.logWarning(TAG, "logout failed: " + sdkerr);
                }
            });
        }
    }

    /**
     * Failure dispatch. An invalid random value opens a confirm dialog, and too many code failures
     * show a toast and request a new code. Every other error posts a sticky JoinStateEvent(true)
     * and shows a message through showErrorMessage.
     */
    private void handleJoinFailNotify(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(TAG, " handleAnonymousJoinConfFailNotify result: " + sdkerr);
        // Without a view there is no dialog to dismiss and no message to show, so the error is
        // only logged.
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " handleAnonymousJoinConfFailNotify mPhoneVerifyInputView is null ");
            return;
        }
        this.view.dismissLoadingDialog();
        if (sdkerr == SDKERR.CMS_AUTH_INVALID_RANDOM) {
            showRandomInvalidDialog();
        } else if (SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED == sdkerr) {
            showSendSmsTooMuch();
        } else {
            EventBus.getDefault().postSticky(new JoinStateEvent(true));
            String errorMessage = ErrorCodeMessages.getErrorMessage(sdkerr);
            // Both overrides run after the generic lookup, so these two errors always get their
            // specific text even when a generic message exists.
            if (sdkerr == SDKERR.CMS_CONF_ANONYMOUS_LOGIN_LOCKED) {
                errorMessage = ErrorCodeMessages.getTooManyPasswordErrorsMessage();
            }
            if (sdkerr == SDKERR.SDK_SVN_DETECT_FAILED) {
                errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_create_join_detect_port_fail);
            }
            // Fallback when no message is mapped: the error code is reported, and a generic
            // join-failed tip is shown instead.
            if (TextUtils.isEmpty(errorMessage)) {
                ErrorCodeMessages.reportError("ut_event_join_conf_fail_common_prompt", sdkerr.getValue());
                errorMessage = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_fail_tip);
            }
            showErrorMessage(sdkerr, errorMessage, joinConfFailedInfo);
        }
    }

    /**
     * The loading dialog and the activity are closed before any branch runs, so every outcome
     * below leaves this screen.
     */
    private void handleJoinSuccessNotify(JoinConfResultInfo joinConfResultInfo) {
        ErrorLogHelper.logError(TAG, "handleAnonymousJoinConfSuccessNotify ");
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, "mPhoneVerifyInputView is null");
            return;
        }
        this.view.dismissLoadingDialog();
        this.view.finishActivity();
        // No login and no connected conference counts as a failed join. Any half-joined conference
        // is left, UI resources are cleared whether the leave succeeds or fails, and the app
        // returns to the home page with the clearTop flag.
        if (!LoginStatusHolder.isLoggedIn() && !NativeSDK.getConfStateApi().getConfIsConnected()) {
            if (NativeSDK.getConfMgrApi().isInConf()) {
                NativeSDK.getEvvoVexApi().leaveConf(new SdkCallback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }

                    @Override
                    public void onFailed(SDKERR sdkerr) {
                        UtReporter.getInstance().reportEvent("ut_event_leave_conf_result", sdkerr.getValue(), false);
                        ConfUIConfig.getInstance().clearConfUIResource();
                    }
                });
            }
            // Posted to the ConfMessageHandler handler rather than shown inline, so the toast runs
            // as a later message on that handler's thread.
            ConfMessageHandler.getInstance().getHandler().post(() -> showJoinFailedToast());
            UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
            ErrorLogHelper.logWarning(TAG, "not login state");
            return;
        }
        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        ErrorLogHelper.logError(TAG, "isAnonymousConfLogin: " + loginStateInfo.getIsAnonymousConfLogin());
        // For an anonymous conference login, the rest of the flow is handed to AppStateHolder, and
        // the steps for a full account below are skipped.
        if (loginStateInfo.getIsAnonymousConfLogin()) {
            AppStateHolder.onAnonymousConfJoined(joinConfResultInfo);
            return;
        }
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage");
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, this.view.getActivity());
        // A number that contains "+" and is longer than 3 characters loses its first three
        // characters. For example, "+861234" is cached as "1234". Any other number is cached
        // unchanged.
        LoginInfoCache.getInstance(AppContextUtils.getApplication()).setCachedUserUuid(this.phoneNumber.contains("+") && this.phoneNumber.length() > 3 ? this.phoneNumber.substring(3) : this.phoneNumber);
        // Posted as sticky so that a subscriber registered later, such as the home page opened
        // above, still receives the join result.
        EventBus.getDefault().postSticky(new JoinConfResultHolder(joinConfResultInfo));
    }

    /**
     * Callers must have checked that the view is non-null, because it is used here without a
     * check. The branches are tested in order, so a conflict error or a client-version error wins
     * over the remote-error and CONF_ERRORS checks.
     */
    private void showErrorMessage(final SDKERR sdkerr, String message, final JoinConfFailedInfo joinConfFailedInfo) {
        ErrorLogHelper.logError(TAG, " handleErrorMsg err: " + message);
        this.view.clearInput();
        if (sdkerr == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            ConfJoinConflictHandler.joinConflictFromFailure(joinConfFailedInfo);
        } else if (SDKERR.CMS_CLIENT_NOT_SUPPORT == sdkerr) {
            showVersionTooEarlyDialog();
        } else if (RemoteErrorChecker.isRemoteError(sdkerr.getValue())) {
            // Errors that match the remote list get no local dialog or toast; only the log line is
            // written.
            ErrorLogHelper.logError(TAG, "find match error code from remote json, do not show local message!");
        } else if (ConfErrorCodes.CONF_ERRORS.contains(sdkerr)) {
            this.view.showDialog(message, AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_conflict_i_know), 3, null);
        } else {
            this.view.showToast(message, 3000, Gravity.CENTER);
        }
    }

    private void showRandomInvalidDialog() {
        ErrorLogHelper.logWarning(TAG, " enter handleRandomInvalid ");
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " handleRandomInvalid mPhoneVerifyInputView is null ");
            return;
        }
        // The confirm button sends the user back to the anonymous join screen with the value held
        // in maskedPhoneNumber.
        this.view.showMessage(ErrorCodeMessages.getErrorMessage(SDKERR.CMS_AUTH_INVALID_RANDOM),
                (dialog, button, which) -> onRandomInvalidConfirm(dialog, button, which));
    }

    private void showSendSmsTooMuch() {
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, " handleSendSmsTooMuch mPhoneVerifyInputView is null ");
            return;
        }
        // After the toast, a new code is requested at once through the inherited sendVerifyCode.
        this.view.showToast(ErrorCodeMessages.getErrorMessage(SDKERR.CMS_AUTH_VERIFY_CODE_FAIL_CNT_EXCEED), 2000, Gravity.CENTER);
        sendVerifyCode();
    }

    private static void showJoinFailedToast() {
        // Static, and it uses the application context, so it still works after the activity has
        // been finished.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_join_conf_failed)).setOffsetY(2000).show();
    }

    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // These fields are inherited. maskedPhoneNumber takes the "confId" extra, and a missing
        // extra leaves a field null.
        this.maskedPhoneNumber = intent.getStringExtra("confId");
        this.countryCode = intent.getStringExtra("countryCode");
        this.phoneNumber = intent.getStringExtra("phoneNumber");
        // Each flag is true only when its extra is exactly "1"; an absent or different value gives
        // false.
        this.sliderShown = Objects.equals(intent.getStringExtra("isOpenCamera"), "1");
        this.codeSent = Objects.equals(intent.getStringExtra("isOpenMic"), "1");
        this.view.showInfo(this.countryCode, this.phoneNumber);
        // The countdown starts only once. A second call to handleIntent while the timer exists
        // does not restart it.
        if (this.resendTimer == null) {
            ResendCountDownTimer resendCountDownTimer = new ResendCountDownTimer(60000L, 1000L);
            this.resendTimer = resendCountDownTimer;
            resendCountDownTimer.start();
        }
    }

    public void onBackPressed() {
        ErrorLogHelper.logError(TAG, " onBackPressed ");
        VerifyCodeContract verificationCodeContract = this.view;
        if (verificationCodeContract != null) {
            verificationCodeContract.hideKeyboard();
        }
    }

    public void onSendCodeClick() {
        ErrorLogHelper.logError(TAG, " userClick send phone verification: " + StringHelper.maskGeneric(this.phoneNumber));
        // Both saves run asynchronously, and their results are only logged. The code request below
        // does not wait for them.
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).savePhoneNumber(this.phoneNumber)
                .subscribe(result -> onPhoneNumberSaved(result), th -> onPhoneNumberSaveError(th));
        ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).saveCountryCode(this.countryCode)
                .subscribe(result -> onCountryCodeSaved(result), th -> onCountryCodeSaveError(th));
        VerifyCodeContract verificationCodeContract = this.view;
        if (verificationCodeContract != null) {
            verificationCodeContract.showLoadingDialog();
        }
        // The loading dialog shown here is dismissed by onSliderInfoReceived or
        // onVerifyCodeRequested.
        sendVerifyCode();
    }

    private static void onPhoneNumberSaved(Boolean bool) {
        ErrorLogHelper.logError(TAG, "savePhoneNumber result: " + bool);
    }

    private static void onPhoneNumberSaveError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    private static void onCountryCodeSaved(Boolean bool) {
        ErrorLogHelper.logError(TAG, "saveCountryCode result: " + bool);
    }

    private static void onCountryCodeSaveError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    public void onViewShown() {
    }

    public void onViewHidden() {
    }

    public void release() {
        // The timer is cancelled before the view is cleared. After this, no tick can touch the
        // view, and the instance receives no more EventBus events.
        CountDownTimer countDownTimer = this.resendTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finishAutoRefresh();
        this.view = null;
        this.resendTimer = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because it is sticky, this subscriber can receive the last posted JoinConfRetryEvent as soon
     * as the constructor registers. That event sets only the conf id and the two flags; the phone
     * number and country code are left as they are.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscribeAnonymousJoinConfInfoState(JoinConfRetryEvent joinConfRetryEvent) {
        ErrorLogHelper.logError(TAG, " get AnonymousJoinConfInfo");
        this.maskedPhoneNumber = joinConfRetryEvent.getConfId();
        this.sliderShown = joinConfRetryEvent.isOpenCamera();
        this.codeSent = joinConfRetryEvent.isOpenMic();
    }

    /**
     * Called by the parent presenter once its slider check succeeds. The loading dialog from
     * onSendCodeClick is closed here.
     */
    @Override
    public void onSliderInfoReceived(GetSliderResultInfo getSliderResultInfo) {
        ErrorLogHelper.logError(TAG, " checkNeedSliderAuth success");
        VerifyCodeContract verificationCodeContract = this.view;
        if (verificationCodeContract != null) {
            verificationCodeContract.dismissLoadingDialog();
        }
        // A slider is shown only when both image names are present. Otherwise, no slider is
        // needed, and the resend countdown starts.
        if (getSliderResultInfo != null && !TextUtils.isEmpty(getSliderResultInfo.getShadowImageName()) && !TextUtils.isEmpty(getSliderResultInfo.getSliderImageName())) {
            showSliderDialog(getSliderResultInfo);
            return;
        }
        // An already running countdown is left alone and is not reset.
        if (this.resendTimer == null) {
            ResendCountDownTimer resendCountDownTimer = new ResendCountDownTimer(60000L, 1000L);
            this.resendTimer = resendCountDownTimer;
            resendCountDownTimer.start();
        }
    }

    @Override
    public void onVerifyCodeRequested() {
        if (this.resendTimer == null) {
            this.resendTimer = new ResendCountDownTimer(60000L, 1000L);
        }
        // Cancelling before starting restarts the full 60 seconds, even in the middle of a
        // countdown, each time a code is requested.
        this.resendTimer.cancel();
        this.resendTimer.start();
        VerifyCodeContract verificationCodeContract = this.view;
        if (verificationCodeContract != null) {
            verificationCodeContract.dismissLoadingDialog();
            this.view.showVerifyResult(true);
            this.view.dismissSliderDialog();
            this.view.clearInput();
        }
    }

    private void onRandomInvalidConfirm(Dialog dialog, Button button, int which) {
        // The dialog is always dismissed. Navigation happens only if the presenter has not been
        // released.
        dialog.dismiss();
        VerifyCodeContract currentView = this.view;
        if (currentView != null) {
            currentView.goToAnonymousJoin(this.maskedPhoneNumber);
        }
    }

    private void onVersionTooEarlyCancel(Dialog dialog, Button button, int which) {
        view.finishActivity();
    }

    private static void onUpgradeChecked(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logError(TAG, "checkUpgrade");
    }

    private static void onUpgradeCheckError(Throwable th) {
        ErrorLogHelper.logWarning(TAG, th.toString());
    }

    private static void onUpgradeConfirm(Dialog dialog, Button button, int which) {
        // The dialog is dismissed before the upgrade check starts. The check's result and errors
        // are only logged.
        dialog.dismiss();
        VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
                .subscribe(result -> onUpgradeChecked(result), th -> onUpgradeCheckError(th));
    }

    private void showVersionTooEarlyDialog() {
        // The negative button finishes the activity, and the positive button starts an upgrade
        // check.
        DialogHost confView = this.view;
        if (confView != null) {
            confView.showTwoButtonDialog(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_the_version_is_too_early),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_no),
                    (dialog, button, which) -> onVersionTooEarlyCancel(dialog, button, which),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_waiting_room_version_dialog_yes),
                    (dialog, button, which) -> onUpgradeConfirm(dialog, button, which));
        }
    }
}
