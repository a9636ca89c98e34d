/*
 * Drives a phone-number check that may need a slider captcha before an SMS verification code is
 * sent. sendVerifyCode asks the SDK whether a slider is needed and hands the result to the
 * subclass through onSliderInfoReceived. showSliderDialog shows the puzzle. A finished drag goes
 * to requestVerifycode2, and its success reaches the subclass through onVerifyCodeRequested. While
 * the slider is shown, a one-shot timer and then a countdown keep refreshing the image. Every
 * failure path dismisses the loading dialog and either shows a message or moves the user on to
 * anonymous join with the masked number.
 */
package unnamed;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Button;

import com.huawei.hwmcommonui.ui.view.verifycode.SliderCaptcha;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;

import java.util.TimerTask;

/**
 * Subclasses decide what to do with the slider check result and with a successful code request;
 * the countdown callbacks here drive the periodic image refresh.
 */
public abstract class PhoneVerificationSliderPresenter implements CountdownTimerManager.CountdownListener {
    private static final String TAG = "fu";

    /**
     * The number is sent with countryCode prefixed directly, with no separator, so it is expected
     * without the country code.
     */
    protected String phoneNumber = "";
    protected String countryCode = "";
    protected String maskedPhoneNumber = "";
    protected boolean sliderShown = false;
    protected boolean codeSent = false;
    /**
     * Set only in the constructor, yet every use checks it for null, so each path stays quiet when
     * no view was supplied.
     */
    private PhoneVerificationView phoneVerificationView;
    /**
     * Read and replaced only inside the synchronized start and stop methods; at most one timer is
     * pending at a time.
     */
    private volatile CircleTimer autoRefreshTimer = null;

    PhoneVerificationSliderPresenter(PhoneVerificationView phoneVerificationView) {
        this.phoneVerificationView = phoneVerificationView;
    }

    public abstract void onSliderInfoReceived(GetSliderResultInfo phoneNumberInfo);

    public abstract void onVerifyCodeRequested();

    /**
     * Sends the drag end position and duration for server-side checking; success reports the code
     * as sent and hands off to the subclass, and failure goes through
     * handleRequestVerifyCodeFailed.
     */
    private void checkSliderImage(int pointX, int slideTime) {
        UtReporter.getInstance().reportEvent("AnonymousJoinConf", "verify_picture_drag", null);
        ErrorLogHelper.logDebug(TAG,"onCheckSliderImage: pointX: " + pointX + " slideTime: " + slideTime);
        PrivateSdkApi.getConfMgrApi().requestVerifycode2(pointX, slideTime, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                ErrorLogHelper.logDebug(TAG, " request verify code success");
                onVerifyCodeRequested();
                UtReporter.getInstance().reportEvent("AnonymousJoinConf", "verify_code_send", null);
            }

            @Override
            public void onFailed(SDKERR errorCode) {
                handleRequestVerifyCodeFailed(errorCode);
            }
        });
    }

    /**
     * The loading dialog is dismissed before any branch, so it closes even when no message
     * follows.
     */
    private void handleCheckNeedSliderFailed(SDKERR errorCode) {
        ErrorLogHelper.logDebug(TAG, " handleCheckNeedSliderFailed retCode: " + errorCode);
        if (phoneVerificationView == null) {
            ErrorLogHelper.logWarning(TAG, " handleCheckNeedSliderFailed mPhoneVerificationBaseView is null ");
            return;
        }

        phoneVerificationView.dismissLoadingDialog();

        // An invalid random value gets a dialog whose button sends the user to anonymous join with
        // the masked number, not a plain dismiss.
        if (errorCode == SDKERR.CMS_AUTH_INVALID_RANDOM) {
            String errorMsg = ErrorCodeMessages.getErrorMessage(errorCode);
            phoneVerificationView.showMessage(errorMsg,
                    (dialog, button, which) -> showVerifyInputAfterDialog(dialog, button, which));
        } else {
            // When the code matches a remote error definition, no local message is shown here at
            // all.
            if (RemoteErrorChecker.isRemoteError(errorCode.getValue())) {
                ErrorLogHelper.logDebug(TAG,
                        "find match error code from remote json, do not show local message!");
                return;
            }
            String errorMsg = ErrorCodeMessages.getErrorMessage(errorCode);
            // Empty or missing text for the code falls back to the generic network-abnormal
            // string.
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_abnormal);
            }
            phoneVerificationView.showMessage(errorMsg,
                    (dialog, whichButton, which) -> dismissNetworkErrorDialog(dialog, whichButton, which));
        }
    }

    private static void dismissNetworkErrorDialog(Dialog dialog, Button whichButton, int which) {
        dialog.dismiss();
    }

    private void showVerifyInputAfterDialog(Dialog dialog, Button whichButton, int which) {
        dialog.dismiss();
        if (phoneVerificationView != null) {
            phoneVerificationView.goToAnonymousJoin(maskedPhoneNumber);
        }
    }

    /**
     * Stops auto refresh, reports the error, then calls sendVerifyCode so a new slider check
     * starts for the same number.
     */
    private void handleRequestVerifyCodeFailed(SDKERR errorCode) {
        ErrorLogHelper.logDebug(TAG, " handleRequestVerifyCodeFailed retCode: " + errorCode);
        if (phoneVerificationView == null) {
            ErrorLogHelper.logWarning(TAG, " dealSendFailed mPhoneVerifyInputView is null ");
            return;
        }

        phoneVerificationView.dismissLoadingDialog();
        finishAutoRefresh();
        String errorMsg = ErrorCodeMessages.getErrorMessage(errorCode);
        // 此处只显示对应一些错误码的对应提示信息
        if (errorCode == SDKERR.CMS_SEND_VERIFY_CODE_FAIL
                || errorCode == SDKERR.CMS_SMS_SEND_FREQUENTLY
                || errorCode == SDKERR.CMS_SMS_EXCEEDED_DAILY_LIMIT_OF_ENTERPRISE) { // 需要弹对话框的情形

            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_send_verification_code_failed);
            }

            phoneVerificationView.showMessage(errorMsg,
                    (dialog, whichButton, which) -> dismissDialog(dialog, whichButton ,which));
        } else {
            phoneVerificationView.showVerifyResult(false);
        }
        sendVerifyCode();
    }

    private static void dismissDialog(Dialog dialog, Button whichButton, int which) {
        dialog.dismiss();
    }
    /**
     * Each call restarts the 60 second refresh timer, because startAutoRefreshTimer stops any
     * pending one first.
     */
    protected void showSliderDialog(GetSliderResultInfo getSliderResultInfo) {
        ErrorLogHelper.logDebug(TAG, " enter showSliderDialog ");
        if (phoneVerificationView == null) {
            return;
        }
        phoneVerificationView.dismissLoadingDialog();
        phoneVerificationView.showSliderDialog(getSliderResultInfo,
                new SliderCaptcha.SliderListener() {
                    @Override
                    public void onSlideFinished(int pointX, int slideTime) {
                        checkSliderImage(pointX, slideTime);
                    }

                    @Override
                    public void onRefresh() {
                        refreshSliderImage();
                    }
                });
        // The delay is in seconds: 60 becomes 60 * 1000 = 60000 ms in the scheduled task.
        startAutoRefreshTimer(60);
    }

    /**
     * Shows loading and asks the SDK for a new image pair; a usable result reopens the slider
     * through showSliderDialog.
     */
    protected void refreshSliderImage() {
        if (phoneVerificationView == null) {
            ErrorLogHelper.logWarning(TAG, " refreshSliderImage phoneVerificationBaseView is null ");
            return;
        }

        phoneVerificationView.showLoadingDialog();
        UtReporter.getInstance().reportEvent("AnonymousJoinConf", "verify_picture_renew", null);

        PrivateSdkApi.getConfMgrApi().refreshSlider2(new SdkCallback<GetSliderResultInfo>() {
            @Override
            public void onSuccess(GetSliderResultInfo getSliderResultInfo) {
                ErrorLogHelper.logDebug(TAG, " refreshSlider success ");
                // Refresh state is cleared before the result is checked; on a good result
                // showSliderDialog starts the timer again.
                finishAutoRefresh();
                // An empty shadow or slider image name counts as unusable; only the loading dialog
                // closes, so the old slider stays up and no refresh timer is running.
                if (getSliderResultInfo == null
                        || TextUtils.isEmpty(getSliderResultInfo.getShadowImageName())
                        || TextUtils.isEmpty(getSliderResultInfo.getSliderImageName())) {
                    if (phoneVerificationView != null) {
                        phoneVerificationView.dismissLoadingDialog();
                    }
                    return;
                }
                showSliderDialog(getSliderResultInfo);
            }

            @Override
            public void onFailed(SDKERR errorCode) {
                ErrorLogHelper.logDebug(TAG, " refreshSlider fail retCode: " + errorCode);
                if (phoneVerificationView == null) {
                    return;
                }
                phoneVerificationView.dismissLoadingDialog();

                // The invalid-random message is the default; an HTTP 429 error shows its own
                // message instead.
                String errorMsg = ErrorCodeMessages.getErrorMessage(SDKERR.CMS_AUTH_INVALID_RANDOM);
                if (ServerException.isHttpError429(errorCode)) {
                    errorMsg = ErrorCodeMessages.getErrorMessage(errorCode);
                }
                // The slider is closed before the message, whose button leads to anonymous join.
                phoneVerificationView.dismissSliderDialog();
                phoneVerificationView.showMessage(errorMsg,
                        (dialog, whichButton, which) -> showVerifyInput(dialog, whichButton, which));
            }

            private void showVerifyInput(Dialog dialog, Button whichButton, int which) {
                dialog.dismiss();
                if (phoneVerificationView != null) {
                    phoneVerificationView.goToAnonymousJoin(maskedPhoneNumber);
                }
            }
        });
    }

    /**
     * The full number is countryCode followed by phoneNumber, e.g. "44" and "7000" give "447000";
     * the country code is also passed on its own.
     */
    protected void sendVerifyCode() {
        // Only a masked form of the number is logged.
        ErrorLogHelper.logDebug(TAG, "phoneNumber: " + ActivityNavigator.mask(phoneNumber));
        PrivateSdkApi.getConfMgrApi()
                .checkSliderAuth(countryCode + phoneNumber, countryCode, new SdkCallback<GetSliderResultInfo>() {
                    @Override
                    public void onSuccess(GetSliderResultInfo phoneNumberInfo) {
                        onSliderInfoReceived(phoneNumberInfo);
                    }

                    @Override
                    public void onFailed(SDKERR errorCode) {
                        handleCheckNeedSliderFailed(errorCode);
                    }
                });
    }

    @Override
    public void onFinish2() {
        ErrorLogHelper.logDebug(TAG, " countDownFinish ");
        finishAutoRefresh();
    }

    @Override
    public void onTick2(long l) {
        ErrorLogHelper.logDebug(TAG, " countDownTick millisUntilFinished: " + l);
        if (phoneVerificationView != null && phoneVerificationView.isSliderDialogShowing()) {
            refreshSliderImage();
            return;
        }

        finishAutoRefresh();
    }

    /**
     * Synchronized with stopAutoRefreshTimer so that replacing the timer field cannot interleave
     * with a cancel.
     */
    private synchronized void startAutoRefreshTimer(int delay) {
        ErrorLogHelper.logDebug(TAG, " startAutoRefreshTimer ");
        stopAutoRefreshTimer();
        autoRefreshTimer = new CircleTimer("start_auto_refresh_timer");
        autoRefreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's thread, so the countdown start is posted to the
                // main thread.
                MainThreadHandler.getInstance().post(() -> onDelayedRefresh());
            }

            private void onDelayedRefresh() {
                ErrorLogHelper.logDebug(TAG, " Refresh delayed ");
                scheduleAutoRefresh();
            }
        }, delay*1000);
    }

    private void scheduleAutoRefresh() {
        ErrorLogHelper.logDebug(TAG,"auto refresh slider image start");
        // The countdown runs 600000 ms with a 60000 ms interval, which is up to ten one-minute
        // ticks, each handled by onTick2.
        CountdownTimerManager.getInstance().start3(this, 600000L, 60000L);
    }

    /**
     * Can be called when nothing is running: the stop step then only logs, and the countdown
     * cancel is posted to the main thread.
     */
    public void finishAutoRefresh() {
        ErrorLogHelper.logDebug(TAG, "auto refresh slider image finish");
        stopAutoRefreshTimer();
        MainThreadHandler.getInstance().post(PhoneVerificationSliderPresenter::cancelCountDown);
    }

    private static void cancelCountDown() {
        CountdownTimerManager.getInstance().cancel();
    }

    private synchronized void stopAutoRefreshTimer() {
        ErrorLogHelper.logDebug(TAG,  " enter stopAutoRefreshTimer ");
        if (autoRefreshTimer == null) {
            return;
        }
        // Cancel drops the pending task and purge clears it from the queue; nulling the field
        // makes the next start build a new timer.
        autoRefreshTimer.cancel();
        autoRefreshTimer.purge();
        autoRefreshTimer = null;
    }
}
