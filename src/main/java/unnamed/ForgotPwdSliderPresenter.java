/*
 * Drives the forgot-password slider captcha. A next-step click requests a slider, and the
 * inherited checkSlider checks a finished slide. A passed check leads to a verification-code
 * request whose result is mapped to view calls and toasts. After onSliderTimeout, a shared
 * countdown timer requests a new slider image on each tick while the dialog shows. The timer is
 * cancelled when the code is sent, a resend is refused, the countdown ends or the dialog is gone.
 * The view field and the inherited account are the state these steps share.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;

import java.util.Locale;

public class ForgotPwdSliderPresenter extends SliderCaptchaPresenter implements CountdownTimerManager.CountdownListener {

    private static final String TAG = "ss3";


    /**
     * Same object passed to the superclass, kept with its forgot-password type so the verify-code
     * and toast calls can be made on it.
     */
    private ForgotPwdView view;



    public ForgotPwdSliderPresenter(ForgotPwdView view) {
        super(view);
        this.view = view;
    }

    @Override
    protected void handleCheckSliderSuccess(CheckSliderResult result) {
        ErrorLogHelper.logError(TAG, "handleCheckSliderSuccess ");
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "handleCheckSliderSuccess view not exists");
            return;
        }
        // The slider view is closed and the loading state set before the request starts; the send
        // handlers call finishView again once the result arrives.
        view.setLoading(true);
        view.finishView();
        // The check result's token is captured here and set on the verify-code request inside the
        // lambda.
        String token = result.getToken();
        // The code is requested only after server info emits. If server info fails, a warning is
        // logged, a send-failure message is shown and no request is made.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribe(v -> {
                        ReqVerifyCodeParam param = new ReqVerifyCodeParam();
                        // accounts containing '+' are sent without their country code
                        param.setAccount(account.contains("+") ? ConfContactHelper.splitCountryCode(account)[1] : account);
                        param.setToken(token);
                        // Only an exact match with Locale.SIMPLIFIED_CHINESE (zh_CN) gives
                        // "zh-CN"; for example zh_TW or en_GB both yield "en-US".
                        param.setLanguage(Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))
                                ? "zh-CN"
                                : "en-US");
                        // Both outcomes go through the static dispatchers to this presenter's
                        // private handlers.
                        SdkCallbackWithErrorData<ReqVerifyCodeResultInfo, ReqVerifyCodeResultInfo> sdkCb = new SdkCallbackWithErrorData<ReqVerifyCodeResultInfo, ReqVerifyCodeResultInfo>() {
                            @Override
                            public void onSuccess(ReqVerifyCodeResultInfo info) {
                                dispatchSendSuccess(ForgotPwdSliderPresenter.this, info);
                            }

                            @Override
                            public void onFailed(SDKERR errorCode, ReqVerifyCodeResultInfo info) {
                                dispatchSendFailure(ForgotPwdSliderPresenter.this, errorCode, info);
                            }
                        };
                        PrivateSdkApi.getLoginApi().sendReqVerifyCode2(param, sdkCb);
                    },
                    err -> {
                        // The throwable itself is not logged; the user sees only the generic
                        // send-failure toast.
                        String errDesc = " handleCheckSliderSuccess setServerInfo error ";
                        ErrorLogHelper.logWarning(TAG, errDesc);
                        if (this.view != null) {
                            view.showToast(AppContextUtils.getContext()
                                    .getString(R.string.hwmconf_request_failed_send_verification_code), 2000);
                        }
                    });
    }

    /**
     * Cancels the slider auto-refresh timer first, then closes the view and hands it the server
     * result.
     */
    private void handleSendVerifyCodeSuccess(ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        ErrorLogHelper.logError(TAG, " handlePwdSendVerifyCodeSuccess.");
        onRelease();
        if (this.view != null) {
            view.finishView();
            view.onRequestVerifyCodeSuccess(reqVerifyCodeResultInfo);
        }
    }

    private void handleSendVerifyCodeFailed(SDKERR errorCode, ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        ErrorLogHelper.logWarning(TAG, "[checkSlider] sendVerifyCodeForgetPwd failed. retCode:" + errorCode);
        if (this.view == null) {
            ErrorLogHelper.logWarning(TAG, "[checkSlider] view not exists");
            return;
        }
        view.finishView();
        // Branches are tried in order: timeout, resend refused, over-limit, HTTP 429, bad account
        // or app ID, then a lookup of the code's message. Only the resend-refused branch stops the
        // refresh timer.
        if (errorCode == SDKERR.SDK_LOGIN_TIMEOUT) {
            view.showToast(AppContextUtils.getContext()
                    .getString(R.string.hwmconf_request_time_out_send_verification_code), 2000);
        } else if (errorCode == SDKERR.USG_RESEND_NOT_ALLOW
                || errorCode == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
            // A refused resend counts as success when the server still returned result info, and
            // the view gets the same onRequestVerifyCodeSuccess call as a real send. With null
            // info nothing more happens.
            onRelease();
            if (reqVerifyCodeResultInfo != null) {
                view.onRequestVerifyCodeSuccess(reqVerifyCodeResultInfo);
            }
        } else if (errorCode == SDKERR.USG_FROGET_PWD_OVER_10_TIMES) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_forget_pwd_over_limit),
                    2000);
        } else if (ServerException.isHttpError429(errorCode)) {
            // HTTP 429 uses the shared join-error toast from ToastHelper, not the view.
            ToastHelper.getInstance().showJoinErrorToast();
        } else if (errorCode == SDKERR.USG_ERR_PASSWORD || errorCode == SDKERR.USG_USER_NOT_EXIST
                || errorCode == SDKERR.USG_APPID_AUTH_FAILED) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_user_not_exists),
                    2000);
        } else {
            // Any other code shows its mapped message; a null or empty lookup falls back to the
            // generic send-failure text.
            String errorMsg = ErrorCodeMessages.getErrorMessage(errorCode);
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg =
                        AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_send_verification_code);
            }
            view.showToast(errorMsg, 2000);
        }
    }

    /**
     * Static bridge used by the anonymous SDK callback; it only forwards to the private handler.
     */
    private static void dispatchSendSuccess(ForgotPwdSliderPresenter presenter,
            ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        presenter.handleSendVerifyCodeSuccess(reqVerifyCodeResultInfo);
    }

    private static void dispatchSendFailure(ForgotPwdSliderPresenter presenter, SDKERR errorCode,
            ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        presenter.handleSendVerifyCodeFailed(errorCode, reqVerifyCodeResultInfo);
    }



    @Override
    protected void onSliderTimeout() {
        ErrorLogHelper.logError(TAG, "auto refresh slider image start");
        // Without a visible dialog no countdown is started.
        if (!view.isShowing()) {
            ErrorLogHelper.logError(TAG, "auto refresh slider image start. view not exists.");
            return;
        }
        // Registers this presenter as the listener with 600000 ms and 60000 ms (ten minutes and
        // one minute), so onTick2 and onFinish2 below receive the countdown callbacks.
        CountdownTimerManager.getInstance()
                .start3(ForgotPwdSliderPresenter.this, 600000L, 60000L);
    }

    @Override
    public void onFinish2() {
        onRelease();
    }

    @Override
    public void onTick2(long l) {
        // Each tick fetches a new slider image while the dialog is visible; once the dialog is
        // hidden, the timer is cancelled instead of ticking on.
        ErrorLogHelper.logError(TAG, "auto refresh slider image tick");
        if (this.view == null) {
            ErrorLogHelper.logError(TAG, "auto refresh slider image tick. view not exists");
            return;
        }
        ErrorLogHelper.logError(TAG, "is slider dialog showing:" + view.isShowing());
        if (view.isShowing()) {
            onSliderReset();
        } else {
            onRelease();
        }
    }

    @Override
    protected void onRelease() {
        ErrorLogHelper.logError(TAG, "auto refresh slider image finish");
        // The cancel is posted to the main-thread handler, so it runs there later, not inline,
        // whichever thread calls onRelease. The manager is a singleton, so this cancels whatever
        // countdown it holds.
        MainThreadHandler.getInstance().post(ForgotPwdSliderPresenter::cancelSliderRefreshTimer);
    }

    private static void cancelSliderRefreshTimer() {
        CountdownTimerManager.getInstance().cancel();
    }


    @Override
    public void onSliderVerified(int doneNum, int totalNum) {
        ErrorLogHelper.logError(TAG, "handleCheckSliderImage ");
        // The slide result is checked as a forgot-password check; a passed check arrives in
        // handleCheckSliderSuccess.
        checkSlider(doneNum, totalNum, SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD);
    }

    @Override
    public void onSliderReset() {
        ErrorLogHelper.logError(TAG, "onClickRefreshImage");
        // Uses the inherited account field; a null or empty account means no slider is requested.
        if (TextUtils.isEmpty(account)) {
            ErrorLogHelper.logWarning(TAG, "account is empty.");
            return;
        }
        // Passes false as the last argument, where onNextStepClick passes true.
        requestSlider(account, SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD, false);
    }

    public void onNextStepClick(String account) {
        // Only a masked form of the account is logged.
        ErrorLogHelper.logError(TAG, "onClickNextStep accountInfo: " + ActivityNavigator.mask(account));
        view.hideSoftKeyboard();
        requestSlider(account, SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD, true);
    }

}
