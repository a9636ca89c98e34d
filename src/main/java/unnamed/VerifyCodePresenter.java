/*
 * A presenter that sends a verification code for registration or login, and falls back to a slider
 * captcha when the server requires one. onClickNextStep checks the agreement flag and sends the
 * code, and any failure goes through onSendVerifyCodeFailed. When the slider is verified,
 * checkSlider runs and handleCheckSliderSuccess resends the code with the slider token. While the
 * slider dialog shows, a shared countdown timer refreshes its image, and onRelease cancels that
 * timer on the main thread. The account field comes from SliderCaptchaPresenter and is used by
 * both the resend and refresh paths.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.enums.VerifyType;
import com.huawei.hwmsdk.model.result.CheckSliderResult;

public class VerifyCodePresenter extends SliderCaptchaPresenter implements CountdownTimerManager.CountdownListener {
    private static final String TAG = "h66";

    private MeetingControl view;

    public VerifyCodePresenter(MeetingControl registerView) {
        super(registerView);
        this.view = registerView;
    }

    /**
     * The branches are tested in order, so the slider check comes before everything else and
     * network errors before timeouts. For the resend-not-allowed codes, the duration from the
     * server is still passed to setState. The MNG-failed branch shows its dialog without
     * dismissing the loading dialog.
     */
    private void onSendVerifyCodeFailed(String account, SDKERR retCode, Integer duration) {
        if(view == null) {
            ErrorLogHelper.logWarning(TAG, "[handleSendVerifyCodeFailed] view not exists");
            return;
        }
        ErrorLogHelper.logError(TAG, "[handleSendVerifyCodeFailed] retCode:" + retCode);
        if(retCode == SDKERR.USG_NEED_SLIDER_VERIFY) {
            ErrorLogHelper.logError(TAG,"[handleSendVerifyCodeFailed] need check slider.");
            // Passes true here, while the refresh path in onSliderReset passes false.
            requestSlider(account, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE, true);
        } else if(retCode == SDKERR.USG_RESEND_NOT_ALLOW || retCode == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
            view.dismissLoadingDialogSafely();
            view.setState(duration);
        } else if (NetworkErrorChecker.isNetworkError(retCode)) {
            view.dismissLoadingDialogSafely();
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                2000);
        } else if (NetworkErrorChecker.isTimeout(retCode)) {
            view.dismissLoadingDialogSafely();
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_send_verification_code),
                2000);
        } else if (retCode == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED) {
            view.dismissLoadingDialogSafely();
            view.showJoinFailed();
        } else if (retCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
            NmgFailedDialog nmgFailedDialog = new NmgFailedDialog();
            nmgFailedDialog.showNmgFailedDialog();
        } else {
            view.dismissLoadingDialogSafely();
            String errorMsg;
            // HTTP 429 shows the shared join-error toast. Other codes show the mapped message, or
            // the generic send-failed text when no mapping exists.
            if(ServerException.isHttpError429(retCode)) {
                ToastHelper.getInstance().showJoinErrorToast();
            } else {
                errorMsg = ErrorCodeMessages.getErrorMessage(retCode);
                if(TextUtils.isEmpty(errorMsg)) {
                    errorMsg = AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_send_verification_code);
                }
                view.showToast(errorMsg, 2000);
            }
        }
    }

    @Override
    protected void onSliderTimeout() {
        ErrorLogHelper.logError(TAG,"auto refresh slider image start");
        if(view.isShowing()) {
            // The two values are 10 minutes and 1 minute in milliseconds. onTick2 refreshes or
            // releases on each tick, and onFinish2 releases at the end.
            CountdownTimerManager.getInstance().start3(this, 600000L, 60000L);
        } else {
            ErrorLogHelper.logError(TAG, "auto refresh slider image start. view not exists.");
        }
    }

    public void onClickNextStep(String account, final boolean isVerifyRequired) {
        if (this.view == null || this.view.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, " onClickNextStep mRegisterView is null ");
            return;
        }
        // When isVerifyRequired is false, the user only sees the privacy-and-agreement tip and no
        // code is sent.
        if (!isVerifyRequired) {
            view.showToast(String.format(AppContextUtils.getContext().getString(R.string.hwmconf_need_agree_tips),
                AppContextUtils.getContext().getString(R.string.hwmconf_privacy), AppContextUtils.getContext().getString(R.string.hwmconf_agreement)),
                2000);
            return;
        }
        // The account is masked before logging so the full number never reaches the log.
        ErrorLogHelper.logError(TAG,"click next step, phoneNum: " + ActivityNavigator.mask(account));
        view.hideLoading();
        // When the account contains a '+', its first three characters are removed, so
        // "+8612345678" is sent as "12345678". The token is empty on this first send. The type is
        // MODIFY_MESSAGE when the view is enabled and REGISTER_OR_LOGIN otherwise.
        // handleCheckSliderSuccess repeats this rule, so the two must stay in sync.
        sendVerifyCodeRegister(account.contains("+") ? account.substring(3) : account, "",
            view.isEnabled() ? VerifyType.MODIFY_MESSAGE : VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData<Integer, Integer>() {
                @Override
                public void onSuccess(Integer duration) {
                    ErrorLogHelper.logError(TAG, "[sendVerifyCodeRegister] success.");
                    // The callback arrives later, so the view is checked again before it is used.
                    if (view != null) {
                        view.dismissLoadingDialogSafely();
                        view.setState(duration);
                    }
                }

                @Override
                public void onFailed(SDKERR retCode, Integer duration) {
                    onSendVerifyCodeFailed(account, retCode, duration);
                }
            });
    }

    public void openExperiencePlan() {
        String httpStr = "";
        // Both the nested request URL and the title are Uri-encoded, so their own ?, & and =
        // characters cannot split the outer cloudlink launcher query.
        String url = "cloudlink://hwmeeting/launcher?page=Privacy&requestUrl=" + Uri.encode(SiteConfig.getPrivacyApi().getUserImprovePlanUrl(httpStr)) +
            "&pageTitle=" + Uri.encode(AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan0));
        UrlOpener.openUrl(url);
    }

    @Override
    protected void handleCheckSliderSuccess(CheckSliderResult checkSliderResult) {
        ErrorLogHelper.logError(TAG, "[checkSlider] success");
        if(view == null) {
            ErrorLogHelper.logWarning(TAG, "[checkSlider] view not exists");
            return;
        }
        // The slider view is closed before the resend, and the token from the slider result goes
        // with the retried request.
        view.setLoading(true);
        view.finishView();
        String token = checkSliderResult.getToken();
        sendVerifyCodeRegister(account.contains("+") ? account.substring(3) : account, token,
            view.isEnabled() ? VerifyType.MODIFY_MESSAGE : VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData<Integer, Integer>() {
                @Override
                public void onSuccess(Integer duration) {
                    ErrorLogHelper.logError(TAG, "[checkSlider] sendVerifyCodeRegister success.");
                    // A successful resend stops the slider refresh timer before setting the
                    // countdown state.
                    onRelease();
                    if (view != null) {
                        view.finishView();
                        view.setState(duration);
                    }
                }

                @Override
                public void onFailed(SDKERR retCode, Integer duration) {
                    ErrorLogHelper.logWarning(TAG, "[checkSlider] sendVerifyCodeRegister failed. retCode:" + retCode);
                    if (view == null) {
                        ErrorLogHelper.logWarning(TAG, "[checkSlider] view not exists");
                        return;
                    }
                    // This path has its own order: network and timeout come first, and 429 and
                    // MNG-failed are handled inside the final else. Only the resend-not-allowed
                    // branch stops the refresh timer here.
                    view.finishView();
                    if (NetworkErrorChecker.isNetworkError(retCode)) {
                        view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                            2000);
                    } else if (NetworkErrorChecker.isTimeout(retCode)) {
                        view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_send_verification_code),
                            2000);
                    } else if (retCode == SDKERR.USG_RESEND_NOT_ALLOW || retCode == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
                        onRelease();
                        view.setState(duration);
                    } else if (retCode == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED){
                        view.showJoinFailed();
                    } else {
                        String errorMsg;
                        if(ServerException.isHttpError429(retCode)) {
                            ToastHelper.getInstance().showJoinErrorToast();
                        } else if (retCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
                            NmgFailedDialog nmgFailedDialog = new NmgFailedDialog();
                            nmgFailedDialog.showNmgFailedDialog();
                        } else {
                            errorMsg = ErrorCodeMessages.getErrorMessage(retCode);
                            if(TextUtils.isEmpty(errorMsg)) {
                                errorMsg = AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_send_verification_code);
                            }
                            view.showToast(errorMsg, 2000);
                        }
                    }
                }
            });
    }

    @Override
    public void onSliderReset() {
        ErrorLogHelper.logError(TAG,"onClickRefreshImage");
        // Refreshing needs the account that started the slider flow; with none, nothing is
        // requested.
        if(TextUtils.isEmpty(account)) {
            ErrorLogHelper.logWarning(TAG, "account is empty.");
            return;
        }
        requestSlider(account, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE, false);
    }

    @Override
    public void onTick2(long millisUntilFinished) {
        ErrorLogHelper.logError(TAG,"auto refresh slider image tick");
        if(view != null) {
            ErrorLogHelper.logError(TAG,"is slider dialog showing:" + view.isShowing());
            // Each tick refreshes the image while the dialog shows. Once it is hidden, the timer
            // is stopped.
            if(view.isShowing()) {
                onSliderReset();
            } else {
                onRelease();
            }
        }
    }

    @Override
    public void onFinish2() {
        onRelease();
    }

    @Override
    protected void onRelease() {
        ErrorLogHelper.logError(TAG, "auto refresh slider image finish");
        // Cancellation is posted to the main thread, so it runs there no matter which thread calls
        // onRelease, such as an SDK callback thread.
        MainThreadHandler.getInstance().post(() -> stopSliderRefreshTimer());
    }

    private static void stopSliderRefreshTimer() {
        // This cancels the timer on the singleton manager, whichever listener started it.
        CountdownTimerManager.getInstance().cancel();
    }

    @Override
    public void onSliderVerified(int slideDistance, int bgWidth) {
        ErrorLogHelper.logError(TAG, "onCheckSliderImage");
        // The drag distance and background width go to checkSlider with the same check type used
        // when the slider was requested.
        checkSlider(slideDistance, bgWidth, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE);
    }
}
