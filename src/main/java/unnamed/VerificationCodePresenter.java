/*
 * Runs the verification-code screen, from the intent extras through code entry, resend, slider
 * check and the login or bind that follows. initData reads the "type", "target", "purpose" and
 * "expire" extras, starts the resend countdown and shows the account. onInputComplete then sends
 * the typed code to one of four flows chosen by purpose: register pre-verify, reset-password
 * check, code login or account bind. Resending may need a slider check first, and a passed slider
 * sends the code again with the slider token. Two timers are kept apart: the shared
 * CountdownTimerManager drives the resend countdown, and countdownTimer refreshes the slider
 * image.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;

import com.huawei.hwmbiz.login.LoginSettingApi;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.BindStatus;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.enums.VerifyType;
import com.huawei.hwmsdk.model.param.CheckVerifyCodeParam;
import com.huawei.hwmsdk.model.param.PreVerifyParam;
import com.huawei.hwmsdk.model.param.ReqVerifyCodeParam;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.BindWechatInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.RegisterAuthInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.VerifyCodeAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Extends SliderCaptchaPresenter for the slider request and check calls, and implements
 * CountdownListener so the shared CountdownTimerManager reports to onTick2 and onFinish2 once this
 * presenter is passed to start3.
 */
public class VerificationCodePresenter extends SliderCaptchaPresenter
    implements CountdownTimerManager.CountdownListener {
    /**
     * Package-visible so VerificationCodeLoginCallback can log under the same tag.
     */
    static final String TAG = "rc0";

    /**
     * Holds the "purpose" extra stored by initData. onInputComplete, resendCode, onSliderVerified,
     * onSliderReset and handleCheckSliderSuccess all call purpose.equals, so initData must have
     * set it before any of them runs.
     */
    private String purpose;

    /**
     * Set only in the mobile branch of applyAccountType when the purpose is not reset-password.
     * bindWechatAccount later sends it unchanged, and it stays null if the extra was absent.
     */
    private String bindToken;

    /**
     * Slider auto-refresh timer. onSliderTimeout creates it lazily, and cancelSliderTimer clears
     * it on the main thread so that the next timeout builds a fresh one. It is separate from the
     * resend countdown, which lives in CountdownTimerManager.
     */
    private CountDownTimer countdownTimer;
    /**
     * The same view is passed to the superclass. Most callbacks check it for null before use
     * because SDK results can arrive after the screen is gone.
     */
    private LanguageChannelCallback view;

    public VerificationCodePresenter(LanguageChannelCallback view) {
        super(view);
        this.view = view;
    }

    /**
     * Success path for the reset-password send that carried a slider token. It stops the slider
     * refresh first, then converts the server expiry to milliseconds for the countdown, closes the
     * slider view and shows the sent toast.
     */
    private void handleResetPwdSendSuccess(ReqVerifyCodeResultInfo result) {
        ErrorLogHelper.logDebug(TAG, "handlePwdSendVerifyCodeSuccess.");
        onRelease();
        // Seconds to milliseconds, for example an expiry of 60 becomes 60000.
        long expire = result.getExpire() * 1000;
        // Posted to the main thread because this callback can arrive on an SDK thread.
        postStartCountdown(expire);
        if (view != null) {
            view.finishView();
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_verification_send_success),
                2000);
        }
    }

    /**
     * Handles failure of the send made without a slider token by sendRegisterVerifyCode. The
     * branches are tested in order, so a slider demand is handled before any error toast. The
     * "already sent" codes are treated like a success, with the sent toast and a restarted
     * countdown.
     */
    private void handleSendRegisterCodeFailure(SDKERR result, Integer expire) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[handleSendVerifyCodeRegisterFailure] view not exists");
            return;
        }

        if (result == SDKERR.USG_NEED_SLIDER_VERIFY) {
            ErrorLogHelper.logDebug(TAG, "[sendVerifyCodeRegister] need check slider.");
            // When the account contains '+', the first three characters are dropped, so
            // "+8613800000000" becomes "13800000000". The slider is then requested with the
            // user-verify-code type and true as the third argument.
            String phoneNumber = account.contains("+") ? account.substring(3) : account;
            requestSlider(phoneNumber, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE, true);
        } else if (result == SDKERR.USG_RESEND_NOT_ALLOW || result == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
            view.dismissLoadingDialogSafely();
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_send_success),
                2000);
            // The expiry comes in seconds; 45 becomes 45000 ms.
            postStartCountdown(expire * 1000);
        } else if (NetworkErrorChecker.isNetworkError(result)) {
            view.dismissLoadingDialogSafely();
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 2000);
        } else if (NetworkErrorChecker.isTimeout(result)) {
            view.dismissLoadingDialogSafely();
            view.showToast(
                AppContextUtils.getContext().getString(
                    R.string.hwmconf_request_time_out_send_verification_code),
                2000);
        } else if (result == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED) {
            view.dismissLoadingDialogSafely();
            view.showJoinFailed();
        } else if  (result == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
            // A management failure opens NmgFailedDialog in place of a toast.
            NmgFailedDialog progressDialog = new NmgFailedDialog();
            progressDialog.showNmgFailedDialog();
        }else {
            view.dismissLoadingDialogSafely();
            // HTTP 429 shows the shared join-error toast and returns before any message lookup.
            if(ServerException.isHttpError429(result)) {
                ToastHelper.getInstance().showJoinErrorToast();
                return;
            }
            // Uses the message mapped from the SDK error, and falls back to the generic
            // send-failure text when the mapping is empty.
            String mes = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(mes)) {
                mes = AppContextUtils.getContext().getString(
                    R.string.hwmconf_request_failed_send_verification_code);
            }
            view.showToast(mes, 2000);
        }
    }

    /**
     * Shared failure handler for every send that carried a slider token, on both the
     * reset-password and the register/login/bind paths. finishView runs for every outcome. A
     * timeout then returns early with its own toast.
     */
    private void handleSliderCheckFailure(SDKERR result) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[checkSlider] view not exists");
            return;
        }

        view.finishView();

        if (result == SDKERR.SDK_LOGIN_TIMEOUT) {
            view.showToast(
                AppContextUtils.getContext().getString(
                    R.string.hwmconf_request_time_out_send_verification_code), 2000);
            return;
        }

        if (result == SDKERR.USG_RESEND_NOT_ALLOW || result == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
            // A refused repeat send only stops the slider refresh here: no toast and no countdown
            // restart, unlike handleSendRegisterCodeFailure.
            onRelease();
        } else if (result == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED) {
            view.showJoinFailed();
        } else if(ServerException.isHttpError429(result)) {
                ToastHelper.getInstance().showJoinErrorToast();
        } else if (result == SDKERR.USG_FROGET_PWD_OVER_10_TIMES) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_forget_pwd_over_limit),
                2000);
        }  else if  (result == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
            NmgFailedDialog progressDialog = new NmgFailedDialog();
            progressDialog.showNmgFailedDialog();
        } else {
            // Fallback uses the mapped message when one exists, and otherwise the generic
            // send-failure string.
            String errStr = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(errStr)) {
                errStr = AppContextUtils.getContext().getString(
                    R.string.hwmconf_request_failed_send_verification_code);
            }
            view.showToast(errStr, 2000);
        }
    }

    /**
     * Picks the display from the "type" extra: mobile or email. Any other type leaves account and
     * bindToken untouched. The mobile reset-password branch stores the target unchanged, so later
     * '+' stripping applies only if the extra already had '+'.
     */
    private void applyAccountType(Bundle bundle, String type, String account) {
        if (type.equals(VerifyType2.MOBILE.getType())) {
            view.showOriginalChannel(account);
            if (purpose.equals(VerifyPurpose.RESET_PWD.getPurpose())) {
                this.account = account;
                // For reset-password the screen shows the separate "showAccount" extra instead of
                // the target, with a '+' added when missing. For example "8613800000000" is shown
                // as "+8613800000000", and false is passed as the second argument.
                String showAccount = bundle.getString("showAccount");
                if (!TextUtils.isEmpty(showAccount)) {
                    if (!showAccount.startsWith("+")) {
                        showAccount = "+" + showAccount.trim();
                    }
                    view.onConfStateChanged(showAccount, false);
                }
            } else {
                // Outside reset-password the bind token is read, and its presence is reported as
                // an analytics event before the number is normalised.
                bindToken = bundle.getString("bindToken");
                if (!TextUtils.isEmpty(bindToken)) {
                    UtReporter.getInstance().reportEvent("ut_event_wechat_register_router", null, "verify");
                }
                // Trims and prefixes '+', so " 8613800000000" becomes "+8613800000000". Later
                // calls strip three characters from this form, and getPhoneAccount returns it.
                if (!account.startsWith("+")) {
                    account = "+" + account.trim();
                }
                this.account = account;
                view.onConfStateChanged(account, true);
            }
        } else if (type.equals(VerifyType2.EMAIL.getType())) {
            view.showSpeakingLanguage(account);
            this.account = account;
            // Email accounts are stored as given. The shown text is "showAccount" for
            // reset-password and the target itself otherwise.
            if (purpose.equals(VerifyPurpose.RESET_PWD.getPurpose())) {
                String showAccount = bundle.getString("showAccount");
                view.showErrorMessage(showAccount);
            } else {
                view.showErrorMessage(account);
            }
        }
    }

    /**
     * Error consumer for the server-info subscription in resetPwdCheckCode; it logs a fixed
     * message.
     */
    private static void logCheckCodeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " checkCode setServerInfo error ");
    }

    /**
     * Stops the shared resend countdown. cancelCountdownAsync posts it so that it runs on the main
     * thread.
     */
    private static void cancelCountdownTimer() {
        CountdownTimerManager.getInstance().cancel();
    }

    /**
     * Stops only the slider refresh timer. Nulling the field lets onSliderTimeout create a new
     * timer next time.
     */
    private void cancelSliderTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * First map stage of the bind-success pipeline. Its Boolean result is passed on, but
     * checkLatestVersion does not read the value.
     */
    private static Boolean filterLoginRecords(List loginRecords) {
        return LoginRecordFilter.getInstance().checkLoginRecords(loginRecords);
    }

    /**
     * When the latest privacy terms are signed, it emits a placeholder EmptyResult so the chain
     * continues. Otherwise it fetches the latest version first.
     */
    private static ObservableSource<EmptyResult> checkLatestVersion(Boolean loginRecords) {
        final boolean signLatest = SiteConfig.getPrivacyApi().isSignLatest();
        return signLatest ? Observable.just(new EmptyResult()) : SiteConfig.getPrivacyApi().getLatestVersion();
    }

    /**
     * Reads isSignLatest again at this stage. When signed it runs the upgrade check; otherwise it
     * emits an empty UpgradeInfo so the chain still reaches the save step.
     */
    private static ObservableSource<UpgradeInfo> checkUpgradeIfSigned(EmptyResult versionInfo) {
        final boolean signLatest = SiteConfig.getPrivacyApi().isSignLatest();
        return signLatest ? VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
            : Observable.just(new UpgradeInfo());
    }

    /**
     * Turns on auto-login in the "mjet_preferences" store and reports the bind status's numeric
     * value. It always returns true to feed the final subscriber.
     */
    private static Boolean saveAutoLoginAndTrack(BindStatus bindStatus, UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logDebug(TAG, "[handleBindPhoneSuccess] save auto login and ut");
        PreferenceUtil.putBoolean("mjet_preferences",
            "is_auto_login", true, AppContextUtils.getApplication());
        UtReporter.getInstance().reportEvent("ut_event_wechat_register_router", null,
            "homePage", Integer.toString(bindStatus.getValue()));
        return true;
    }

    /**
     * Runs on the main thread one second after the save. BIND_BY_WECHAT already dismissed its
     * loading dialog in handleBindPhoneSuccess, so only the other statuses swap the loading dialog
     * here.
     */
    private void routeToHomeAfterBind(BindStatus bindStatus, Boolean isSuccess) {
        ErrorLogHelper.logDebug(TAG, "[handleBindPhoneSuccess] go route homepage.");
        if (bindStatus != BindStatus.BIND_BY_WECHAT) {
            view.dismissLoadingDialogSafely();
            view.showLoading();
        }
    }

    /**
     * Any error from the bind-success pipeline ends here: it is logged and the loading dialog is
     * closed.
     */
    private void handleBindPhoneError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[handleBindPhoneSuccess] error:" + throwable.toString());
        view.dismissLoadingDialogSafely();
    }

    /**
     * Same choice as checkLatestVersion, but it uses the signed flag emitted upstream by
     * onLoginSuccess instead of reading it again.
     */
    private static ObservableSource<EmptyResult> fetchVersionForLogin(Boolean isLatest) {
        return isLatest ? Observable.just(new EmptyResult()) : SiteConfig.getPrivacyApi()
            .getLatestVersion();
    }

    /**
     * Takes the Application from onLoginSuccess so the upgrade check uses the activity's
     * application object.
     */
    private static ObservableSource<UpgradeInfo> checkUpgradeOnLogin(Application application,
        EmptyResult versionInfo) {
        final boolean signLatest = SiteConfig.getPrivacyApi().isSignLatest();
        return signLatest ? VersionChecker.getInstance(application).checkUpgrade()
            : Observable.just(new UpgradeInfo());
    }

    /**
     * Final step of the onLoginSuccess pipeline on the main thread; the upgrade info itself is not
     * read.
     */
    private void handleLoginSuccess(UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logDebug(TAG, "[handleLoginSuccess] success.");
        view.dismissLoadingDialogSafely();
        view.showLoading();
    }

    /**
     * Any error in the onLoginSuccess version or upgrade chain is logged, and the loading dialog
     * is closed.
     */
    private void handleLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[handleLoginSuccess] error:" + throwable.toString());
        view.dismissLoadingDialogSafely();
    }

    /**
     * Error consumer for the server-info subscription in loginIn.
     */
    private static void logServerInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " setServerInfo error ");
    }

    /**
     * Error consumer for the server-info subscription in requestVerifyCodeWithToken, despite the
     * message text.
     */
    private static void logSliderCheckError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " handleCheckSliderSuccess setServerInfo error ");
    }

    /**
     * First button callback handed to PrivacyPolicyDialog: it closes the dialog, then calls
     * view.onConfEnded if the view still exists.
     */
    private void onPrivacyAgreed(Dialog dialog, Button button, int buttonIndex) {
        dialog.dismiss();
        if (view != null) {
            view.onConfEnded();
        }
    }

    /**
     * Second button callback handed to PrivacyPolicyDialog: it closes the dialog, then calls
     * view.onOriginalVoiceChanged if the view still exists.
     */
    private void onPrivacyDeclined(Dialog dialog, Button button, int buttonIndex) {
        dialog.dismiss();
        if (view != null) {
            view.onOriginalVoiceChanged();
        }
    }

    /**
     * Reached only through postStartCountdown, so it runs on the main thread. The manager is a
     * singleton, so the cancel first keeps a restart from leaving an older countdown ticking.
     * Ticks arrive every 1000 ms at onTick2.
     */
    private void startCountdown(long millis) {
        CountdownTimerManager countdownTimerManager = CountdownTimerManager.getInstance();
        countdownTimerManager.cancel();
        countdownTimerManager.start3(this, millis, 1000L);
    }

    private static void logVerifyLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Builds the code-login request: the phone number without its three-character '+' prefix, the
     * typed code, and a pad or mobile client type from DisplayUtils.isTablet. The outcome goes to
     * a VerificationCodeLoginCallback that is handed this presenter.
     */
    private void submitVerificationLogin(String token, Boolean isLatest) {
        VerifyCodeAuthInfo verifyCodeAuthInfo = new VerifyCodeAuthInfo();
        String phoneNumber = account != null && account.contains("+") ? account.substring(3) : account;
        verifyCodeAuthInfo.setPhone(phoneNumber);
        verifyCodeAuthInfo.setVerifyCode(token);
        verifyCodeAuthInfo.setClientType(
            DisplayUtils.isTablet(AppContextUtils.getApplication())
                ? LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD
                : LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        SiteConfig.getLoginApi().authByVerifyCode(verifyCodeAuthInfo, new VerificationCodeLoginCallback(this));
    }

    /**
     * Register flow: pre-verifies the typed code. The country code is the fixed literal "+86", and
     * the account is stripped of its '+' prefix as elsewhere.
     */
    private void registerPreVerify(String token) {
        PreVerifyParam param = new PreVerifyParam();
        param.setCountryCode("+86");
        param.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication())
            ? LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD
            : LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        param.setAccount(account.contains("+") ? account.substring(3) : account);
        param.setVerifyCode(token);
        PrivateSdkApi.getLoginApi().userRegisterPreVerify2(param, new SdkCallback<PreVerifyResult>() {
            @Override
            public void onSuccess(PreVerifyResult result) {
                if (view == null) {
                    ErrorLogHelper.logWarning(TAG, "mCheckVerificationCodeView is null");
                    return;
                } else {
                    ErrorLogHelper.logDebug(TAG, "registerPreverify success.");
                    view.dismissLoadingDialogSafely();
                }

                // Stopping the resend countdown and the slider refresh is posted to the main
                // thread. cancelCountdownAsync posts once more, so the countdown cancel runs in a
                // later main-thread message.
                MainThreadHandler.getInstance().post(() -> {
                    cancelCountdownAsync();
                    onRelease();
                });

                // A return code of 0 calls onOriginalVoiceChanged and 1 calls showTip with the
                // returned token. Any other code leaves the view as it is after the loading dialog
                // closes.
                long returnCode = result.getReturnCode();

                if (returnCode == 0) {
                    view.onOriginalVoiceChanged();
                } else if (returnCode == 1) {
                    view.showTip(result.getToken());
                }
            }

            @Override
            public void onFailed(SDKERR retCode) {
                ErrorLogHelper.logWarning(TAG,
                    "[registerPreVerify] failed. retCode:" + retCode);
                // Register failures share their handling with the reset-password check failures.
                handleRegisterPreVerifyFailed(retCode);
            }
        });
    }

    /**
     * Reset-password send after a passed slider. It waits for the server-info observable, then
     * requests a code with the slider token and a language tag. Success goes to
     * handleResetPwdSendSuccess and failure to handleSliderCheckFailure.
     */
    private void requestVerifyCodeWithToken(String token) {
        ServerInfoManager.getInstance()
            .createServerInfoObservable(AppContextUtils.getApplication())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isLatest) {
                    final ReqVerifyCodeParam param =
                        new ReqVerifyCodeParam();
                    param.setAccount(
                        VerificationCodePresenter.this.account.contains(
                            "+")
                            ? VerificationCodePresenter.this.account.substring(3)
                            : VerificationCodePresenter.this.account);
                    param.setToken(token);

                    // Simplified Chinese gets "zh-CN". Any other locale gets "en-US".
                    String languauge = Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))
                        ? "zh-CN" : "en-US";
                    param.setLanguage(languauge);
                    PrivateSdkApi.getLoginApi().sendReqVerifyCode2(
                        param,
                        new SdkCallbackWithErrorData<ReqVerifyCodeResultInfo, ReqVerifyCodeResultInfo>() {
                            @Override
                            public void onSuccess(
                                ReqVerifyCodeResultInfo result) {
                                handleResetPwdSendSuccess(result);
                            }

                            @Override
                            public void onFailed(SDKERR result,
                                ReqVerifyCodeResultInfo data) {
                                handleSliderCheckFailure(result);
                            }
                        });
                }
            }, VerificationCodePresenter::logSliderCheckError);
    }

    /**
     * Plain resend for register, login and bind, with an empty token. Bind-phone asks for a
     * MODIFY_MESSAGE code, and every other purpose asks for REGISTER_OR_LOGIN. A server demand for
     * a slider comes back through onFailed.
     */
    private void sendRegisterVerifyCode() {
        String phoneNumber = account.contains("+") ? account.substring(3) : account;

        sendVerifyCodeRegister(phoneNumber, "",
            purpose.equals(VerifyPurpose.BIND_PHONE.getPurpose()) ?
                VerifyType.MODIFY_MESSAGE : VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData<Integer, Integer>() {
                @Override
                public void onSuccess(Integer expireTime) {
                    ErrorLogHelper.logDebug(TAG, "[sendVerifyCodeRegister] success.");
                    if (view != null) {
                        view.dismissLoadingDialogSafely();
                        // expireTime is in seconds, so 60 becomes a 60000 ms countdown. The
                        // countdown starts only when the view still exists.
                        postStartCountdown(expireTime * 1000);
                        view.showToast(AppContextUtils.getContext().getString(
                            R.string.hwmconf_verification_send_success), 2000);
                    }
                }

                @Override
                public void onFailed(SDKERR result, Integer expireTime) {
                    handleSendRegisterCodeFailure(result, expireTime);
                }
            });
    }

    /**
     * Resend after a passed slider, for register, login and bind. The verify type follows the same
     * bind-phone rule as sendRegisterVerifyCode. Unlike that path, success starts the countdown
     * even when the view is gone, and failures use the slider failure handler.
     */
    private void sendVerifyCodeWithSliderToken(String token){
            String phoneNumber = account!=null && account.contains("+") ? account.substring(3) : account;
               sendVerifyCodeRegister(phoneNumber, token,
                   purpose.equals(VerifyPurpose.BIND_PHONE.getPurpose()) ?
                       VerifyType.MODIFY_MESSAGE : VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData<Integer, Integer>() {
                       @Override
                       public void onSuccess(Integer expireTime) {
                           ErrorLogHelper.logDebug(TAG, " sendVerifyCodeRegister success.");
                           onRelease();
                           postStartCountdown(expireTime * 1000);
                           if (view != null) {
                               view.finishView();
                               view.showToast(
                                   AppContextUtils.getContext().getString(
                                       R.string.hwmconf_verification_send_success),
                                   2000);
                           }
                       }

                       @Override
                       public void onFailed(SDKERR result, Integer data) {
                           ErrorLogHelper.logWarning(TAG,
                               " sendVerifyCodeRegister failed. retCode:" + result);
                           handleSliderCheckFailure(result);
                       }
                   });
    }


    /**
     * Needs a live activity to host the dialog; otherwise it logs and returns. It passes the
     * service and privacy URLs fetched with an empty argument, and shows the dialog with true.
     */
    private void showPrivacyDialog() {
        if (view == null || view.getActivity() == null) {
            ErrorLogHelper.logFatal(TAG, " showPrivacyDialog mCheckVerificationCodeView is null ");
            return;
        }
        PrivacyPolicyDialog privacyDialog = new PrivacyPolicyDialog(view.getActivity(),
            SiteConfig.getPrivacyApi().getServiceUrl(""), SiteConfig.getPrivacyApi().getPrivacyUrl(""),
            (dialog, button, buttonIndex) -> onPrivacyAgreed(dialog, button, buttonIndex),
            (dialog, button, buttonIndex) -> onPrivacyDeclined(dialog, button, buttonIndex));
        privacyDialog.show(true);
    }

    /**
     * Every countdown start goes through here so that CountdownTimerManager is touched only on the
     * main thread.
     */
    private void postStartCountdown(long millis) {
        MainThreadHandler.getInstance().post(() -> startCountdown(millis));
    }

    /**
     * Login flow. The log masks the account after dropping its first three characters, and the
     * request is submitted once the server-info observable emits.
     */
    private void loginWithVerificationCode(String token) {
        if ((view != null) &&  (view.getActivity() != null)) {
            ErrorLogHelper.logDebug(TAG,
                "is verification login, account: " + ActivityNavigator.mask(
                    account.substring(3)));
            ServerInfoManager.getInstance()
                .createServerInfoObservable(view.getActivity().getApplication())
                .subscribe(isLatest -> submitVerificationLogin(token, isLatest),
                    VerificationCodePresenter::logVerifyLoginError);
        } else {
            ErrorLogHelper.logDebug(TAG, " verificationCodeLogin mCheckVerificationCodeView is null ");
        }
    }

    /**
     * Bind flow: combines the bindToken stored by initData, the typed code, the stripped account
     * and the saved "CHANNEL_ID" preference, with an empty default.
     */
    private void bindWechatAccount(String verifyCode) {
        BindWechatInfo bindInfo = new BindWechatInfo().setBindToken(bindToken)
                .setVerifyCode(verifyCode)
                .setUserMessage(account.contains("+") ? account.substring(3) : account)
                .setChannelPartner(PreferenceUtil.getString("mjet_preferences",
                        "CHANNEL_ID", "", AppContextUtils.getApplication()));
        PrivateSdkApi.getLoginApi().bindAccountByWeChat2(bindInfo, new SdkCallback<BindAccountInfo>() {
                    @Override
                    public void onSuccess(BindAccountInfo bindAccountInfo) {
                        UtReporter.getInstance().reportEvent("ut_event_bind_result", "success", 0);

                        // After a successful bind the verified flag is reset before the success
                        // handling and the experience-plan step run.
                        LoginStatusHolder.setVerified(false);

                        handleBindPhoneSuccess(bindAccountInfo);
                        saveExperienceJoin();
                    }

                    @Override
                    public void onFailed(SDKERR result) {
                        // Failures report the numeric SDK error before the user-facing handling.
                        UtReporter.getInstance().reportEvent("ut_event_bind_result", "fail", result.getValue());
                        handleBindPhoneFailed(result);
                    }
                });
    }

    /**
     * Reports whether the experience-plan flag is set (1 or 0). When it is set, it joins the plan
     * and clears the flag, so a later bind does not join again.
     */
    private void saveExperienceJoin() {
        UtReporter.getInstance().reportEvent("ut_event_checked_state", GlobalFlags.getFlag() ? 1 : 0, "user_experience_join_checked");
        if (GlobalFlags.getFlag()) {
            // join the user experience improvement plan
            UserImprovePlanJoiner.joinImprovePlan(true);
            GlobalFlags.setFlag(false);
        }
    }

    /**
     * Reset-password flow: checks the typed code once the server-info observable emits. On success
     * it stops both timers and passes the returned token to view.showConfName.
     */
    private void resetPwdCheckCode(String token) {
        ServerInfoManager.getInstance()
            .createServerInfoObservable(AppContextUtils.getApplication())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isLatest) {
                    CheckVerifyCodeParam param = new CheckVerifyCodeParam();
                    param.setAccount(account != null && account.contains("+")
                            ? account.substring(3) : account);
                    param.setVerifyCode(token);
                    PrivateSdkApi.getLoginApi().checkVerifyCode2(param, new SdkCallback<CheckVerifyCodeResult>() {
                        @Override
                        public void onSuccess(CheckVerifyCodeResult result) {
                            ErrorLogHelper.logDebug(TAG, "[forget pwd] check code success.");

                            if (view == null) {
                                ErrorLogHelper.logWarning(TAG, "[forget pwd] view not exists");
                                return;
                            } else {
                                view.dismissLoadingDialogSafely();
                            }

                            MainThreadHandler.getInstance().post(() -> {
                                cancelCountdownAsync();
                                onRelease();
                            });

                            view.showConfName(result.getToken());
                        }

                        @Override
                        public void onFailed(SDKERR result) {
                            ErrorLogHelper.logWarning(TAG, "[forget pwd] failed. retCode:" + result);
                            // Failures reuse the register pre-verify handler, so both flows show
                            // the same messages.
                            handleRegisterPreVerifyFailed(result);
                        }
                    });
                }
            }, VerificationCodePresenter::logCheckCodeError);
    }

    /**
     * Posts the countdown cancel to the main thread; callers may run on SDK callback threads.
     */
    private void cancelCountdownAsync() {
        MainThreadHandler.getInstance().post(VerificationCodePresenter::cancelCountdownTimer);
    }

    /**
     * Bind failure: closes the loading dialog and the current dialog before choosing a message.
     * USG_HWACCOUNT_BIND_FAILED calls view.onLanguageChannelChanged instead of showing a toast.
     */
    private void handleBindPhoneFailed(SDKERR result) {
        ErrorLogHelper.logWarning(TAG, "[handleBindPhoneFailed] error:" + result);
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[handleBindPhoneFailed] view not exists");
            return;
        } else {
            view.dismissLoadingDialogSafely();
            view.dismissDialog();
        }

        if (NetworkErrorChecker.isNetworkError(result)) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 2000);
        } else if (NetworkErrorChecker.isTimeout(result)) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_register), 2000);
        }  else if (result == SDKERR.USG_HWACCOUNT_BIND_FAILED) {
            view.onLanguageChannelChanged();
        } else if (result == SDKERR.USG_VERCODE_ERR || result == SDKERR.USG_LOGINVERIFY_CODE_INVAILD) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error), 2000);
        } else if (result == SDKERR.USG_USG_VERIFY_CODE_CHECK_EXCCED_MAX ||
                result == SDKERR.USG_LOGINVERIFY_CODE_EXCCED_MAX) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error_exceed_max),
                2000);
        } else {
            // HTTP 429 shows the join-error toast and skips the message lookup. Other codes fall
            // back to the bind-failure text when no mapped message exists.
            if(ServerException.isHttpError429(result)) {
                ToastHelper.getInstance().showJoinErrorToast();
                return;
            }
            String mes = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(mes)) {
                mes = AppContextUtils.getContext().getString(R.string.hwmconf_weixin_register_fail);
            }
            view.showToast(mes, 2000);
        }
    }

    /**
     * Bind success. Returns early on a missing view or result. BIND_BY_WECHAT closes the loading
     * dialog and shows the user name at once. Every status then runs the pipeline that saves
     * auto-login and finishes on the main thread.
     */
    private void handleBindPhoneSuccess(BindAccountInfo info) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[handleBindPhoneSuccess] view not exists");
            return;
        }

        if (info == null) {
            ErrorLogHelper.logWarning(TAG, "[handleBindPhoneSuccess] param is null");
            return;
        }

        BindStatus bindStatus = info.getBindStatus();
        ErrorLogHelper.logDebug(TAG, "[handleBindPhoneSuccess] user bind type:" + bindStatus);
        if (bindStatus == BindStatus.BIND_BY_WECHAT) {
            view.dismissLoadingDialogSafely();
            view.showListenChannel(info.getUserName());
        }
        LoginSettingApi loginSettingImpl = LoginSettingImpl
            .getInstance(AppContextUtils.getApplication());
        // Queries login records on the reporter's worker scheduler, then chains the version and
        // upgrade checks. It switches to the main thread and waits one second before
        // routeToHomeAfterBind; errors go to handleBindPhoneError.
        loginSettingImpl.queryAllLoginRecord()
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .map(VerificationCodePresenter::filterLoginRecords)
            .flatMap(VerificationCodePresenter::checkLatestVersion)
            .flatMap(VerificationCodePresenter::checkUpgradeIfSigned)
            .map(upgradeInfo -> saveAutoLoginAndTrack(bindStatus, upgradeInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe(isSuccess -> routeToHomeAfterBind(bindStatus, isSuccess),
                    throwable -> handleBindPhoneError(throwable));
    }

    /**
     * Shared failure handler for register pre-verify and the reset-password code check. It has the
     * same branch order as handleBindPhoneFailed, minus the bind-specific case, and uses the
     * pre-verify timeout and fallback strings.
     */
    private void handleRegisterPreVerifyFailed(SDKERR result) {
        if (view != null) {
            view.dismissLoadingDialogSafely();
            view.dismissDialog();
        } else {
            return;
        }

        if (NetworkErrorChecker.isNetworkError(result)) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 2000);
        } else if (NetworkErrorChecker.isTimeout(result)) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_register_preverify), 2000);
        } else if (result == SDKERR.USG_VERCODE_ERR || result == SDKERR.USG_LOGINVERIFY_CODE_INVAILD) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error), 2000);
        } else if (result == SDKERR.USG_USG_VERIFY_CODE_CHECK_EXCCED_MAX ||
                result == SDKERR.USG_LOGINVERIFY_CODE_EXCCED_MAX) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error_exceed_max),
                2000);
        } else {
            if(ServerException.isHttpError429(result)) {
                ToastHelper.getInstance().showJoinErrorToast();
                return;
            }
            String mes = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(mes)) {
                mes = AppContextUtils.getContext().getString(
                        R.string.hwmconf_request_failed_register_preverify);
            }
            view.showToast(mes, 2000);
        }
    }

    /**
     * Called from VerificationCodeLoginCallback. An unbound account opens the privacy dialog instead of showing a
     * toast.
     */
    void handleLoginFailed(SDKERR result) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "handleLoginFailed mCheckVerificationCodeView is null");
            return;
        } else {
            view.dismissLoadingDialogSafely();
            view.dismissDialog();
        }

        // Branches are tested in order. Network and timeout errors are matched before the specific
        // codes, and HTTP 429 is checked only in the final fallback.
        if (NetworkErrorChecker.isNetworkError(result)) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                2000);
        } else if (NetworkErrorChecker.isTimeout(result)) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_register_preverify),
                2000);
        } else if (result == SDKERR.USG_APPID_ACCOUNT_NOT_BIND) {
            showPrivacyDialog();
        } else if (result == SDKERR.USG_VERCODE_ERR || result == SDKERR.USG_LOGINVERIFY_CODE_INVAILD) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error), 2000);
        } else if (result == SDKERR.USG_USG_VERIFY_CODE_CHECK_EXCCED_MAX ||
                result == SDKERR.USG_LOGINVERIFY_CODE_EXCCED_MAX) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_verification_code_error_exceed_max),
                2000);
        } else if (result == SDKERR.USG_APPID_ACCOUNT_DISABLED) {
            view.showToast(
                AppContextUtils.getContext().getString(R.string.hwmconf_login_error_corp_or_account_inactive),
                2000);
        } else if  (result == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
            NmgFailedDialog progressDialog = new NmgFailedDialog();
            progressDialog.showNmgFailedDialog();
        } else {
            if(ServerException.isHttpError429(result)) {
                ToastHelper.getInstance().showJoinErrorToast();
                return;
            }
            String mes = ErrorCodeMessages.getErrorMessage(result);
            if (TextUtils.isEmpty(mes)) {
                mes = AppContextUtils.getContext().getString(R.string.hwmconf_not_reach_server);
            }
            view.showToast(mes, 2000);
        }
    }

    /**
     * Login success: saves auto-login and caches the stripped account as the user id. It then
     * checks terms and upgrade on the worker scheduler and calls handleLoginSuccess on the main
     * thread after one second.
     */
    void onLoginSuccess() {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "mCheckVerificationCodeView is null");
            return;
        } else {
            view.dismissLoadingDialogSafely();
            view.showLoading();
        }

        // The Application comes from the view's activity, so the view must still have one at this
        // point.
        Application application = view.getActivity().getApplication();
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, application);

        LoginInfoCache.getInstance(application)
            .setCachedUserUuid(
                account.contains("+") ? account.substring(3) : account);

        // isSignLatest is read once here on the calling thread, and fetchVersionForLogin uses that
        // emitted value.
        Observable.just(SiteConfig.getPrivacyApi().isSignLatest())
            .observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .flatMap(VerificationCodePresenter::fetchVersionForLogin)
            .observeOn(UtReporter.getInstance().getSubThreadSchedule())
            .flatMap(v -> checkUpgradeOnLogin(application, v))
            .observeOn(AndroidSchedulers.mainThread())
            .delay(1000, TimeUnit.MILLISECONDS)
            .subscribe(data -> handleLoginSuccess(data),
                throwable -> handleLoginError(throwable));
    }

    /**
     * Entry point for the screen. It returns early without an intent or extras, stores purpose,
     * starts the countdown from "expire", and hands display and account setup to applyAccountType.
     */
    public void initData(Intent intent) {
        if (intent == null) {
            ErrorLogHelper.logWarning(TAG, "[initData] empty intent");
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            ErrorLogHelper.logWarning(TAG, "[initData] empty intent bundle");
            return;
        }

        String type = bundle.getString("type");
        String account = bundle.getString("target");
        purpose = bundle.getString("purpose");
        String expire = bundle.getString("expire");

        // Stops only when type, target and purpose are all empty. When just some are empty, setup
        // continues.
        if (TextUtils.isEmpty(type) && TextUtils.isEmpty(account) && TextUtils.isEmpty(purpose)
            && TextUtils.isEmpty(type)) {
            return;
        }

        // "expire" is in seconds with 0 passed as the fallback, so "60" gives a 60000 ms
        // countdown.
        postStartCountdown(StringHelper.parseIntOrDefault(expire, 0) * 1000);
        applyAccountType(bundle, type, account);
    }

    /**
     * Called with the full typed code. It calls view.hideLoading, then dispatches by purpose. An
     * unknown purpose is only logged.
     */
    public void onInputComplete(String token) {
        ErrorLogHelper.logDebug(TAG, "inputComplete. purpose: " + purpose);

        view.hideLoading();
        if (purpose.equals(VerifyPurpose.REGISTER.getPurpose())) {
            registerPreVerify(token);
        } else if (purpose.equals(VerifyPurpose.RESET_PWD.getPurpose())) {
            resetPwdCheckCode(token);
        } else if (purpose.equals(VerifyPurpose.LOGIN.getPurpose())) {
            loginWithVerificationCode(token);
        } else if (purpose.equals(VerifyPurpose.BIND_PHONE.getPurpose())) {
            bindWechatAccount(token);
        } else {
            ErrorLogHelper.logWarning(TAG, "error purpose");
        }
    }

    /**
     * Called when the slider image times out. It reuses or creates a ten-minute timer that ticks
     * once a minute (600000 ms total, 60000 ms interval). The timer starts only while the slider
     * dialog is showing.
     */
    @Override
    protected void onSliderTimeout() {
        ErrorLogHelper.logDebug(TAG, "auto refresh slider image start");
        if (countdownTimer == null) {
            countdownTimer = new CountDownTimer(10 * 60 * 1000, 60 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ErrorLogHelper.logDebug(TAG, "auto refresh slider image tick");
                    if (view != null) {
                        ErrorLogHelper.logDebug(TAG, "is slider dialog showing:" + view.isShowing());
                        // While the dialog is still up, each tick fetches a fresh slider image.
                        // Once the dialog is gone, the tick releases the timer instead.
                        if (view.isShowing()) {
                            onSliderReset();
                        } else {
                            onRelease();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    onRelease();
                }
            };
        }

        if (view.isShowing()) {
            countdownTimer.start();
        } else {
            ErrorLogHelper.logDebug(TAG, "auto refresh slider image start. view not exists");
        }
    }

    /**
     * Resend countdown finished: it stops the shared manager and calls view.onCountdownFinished.
     */
    @Override
    public void onFinish2() {
        cancelCountdownAsync();
        view.onCountdownFinished();
    }

    /**
     * Signs in with the register token. The call waits for the server-info observable, and success
     * goes to onLoginSuccess.
     */
    public void loginIn(String token) {
        ErrorLogHelper.logDebug(TAG, "loginIn token: " + StringHelper.maskTruncated(token));
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, " loginIn mCheckVerificationCodeView is null ");
            return;
        } else {
            view.hideLoading();
        }

        ServerInfoManager.getInstance()
            .createServerInfoObservable(AppContextUtils.getApplication())
            .subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean isLatest) {
                    RegisterAuthInfo registerAuthInfo = new RegisterAuthInfo();
                    registerAuthInfo.setRegisterToken(token);
                    SiteConfig.getLoginApi().authByRegister(registerAuthInfo,
                        new SdkCallback<LoginPrivateResultInfo>() {
                        @Override
                        public void onSuccess(LoginPrivateResultInfo result) {
                            ErrorLogHelper.logDebug(TAG, "[register] loginCallback onSuccess.");
                            onLoginSuccess();
                        }

                        @Override
                        public void onFailed(SDKERR result) {
                            ErrorLogHelper.logWarning(TAG, "[register] loginCallback onFailed. retCode:" + result);

                            // Network and timeout errors close the loading dialog and show the
                            // network toast when a view exists. HTTP 429 shows the join-error
                            // toast, and other codes are only logged.
                            if (view != null && (NetworkErrorChecker.isNetworkError(result)
                                || NetworkErrorChecker.isTimeout(result))) {
                                view.dismissLoadingDialogSafely();
                                view.showToast(
                                    AppContextUtils.getContext().getString(R.string.hwmconf_network_error),
                                        2000);
                            } else if (ServerException.isHttpError429(result)) {
                                ToastHelper.getInstance().showJoinErrorToast();
                                if (view != null) {
                                    view.dismissLoadingDialogSafely();
                                }
                            }
                        }
                    });
                }
            }, VerificationCodePresenter::logServerInfoError);
    }

    /**
     * Logs out through NativeSDK. Success closes the loading dialog and calls
     * view.onAiInterpretChanged, and failure is only logged.
     */
    public void logout() {
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                ErrorLogHelper.logDebug(TAG, "[logout] success");
                if (view != null) {
                    view.dismissLoadingDialogSafely();
                    view.onAiInterpretChanged();
                }
            }

            @Override
            public void onFailed(SDKERR result) {
                ErrorLogHelper.logWarning(TAG, "[logout] error:" + result);
            }
        });
    }

    /**
     * Reset-password must pass a slider before a new code is sent, so it requests a
     * forgot-password slider with the unstripped account. Other purposes send at once, and a
     * server demand for a slider comes back through handleSendRegisterCodeFailure.
     */
    public void resendCode() {
        ErrorLogHelper.logDebug(TAG, "resend code start.");
        view.hideLoading();
        if (purpose.equals(VerifyPurpose.RESET_PWD.getPurpose())) {
            requestSlider(account, SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD, true);
        } else {
            sendRegisterVerifyCode();
        }
    }

    @Override
    public void onTick2(long tick) {
        // tick is the remaining time in milliseconds and is rounded up to whole seconds: 59500
        // shows 60 and 999 shows 1.
        view.setCountdown(tick / 1000 + 1);
    }

    /**
     * Stops the slider refresh. The cancel is posted because callers include SDK callbacks that
     * may run off the main thread.
     */
    @Override
    protected void onRelease() {
        ErrorLogHelper.logDebug(TAG, "auto refresh slider image finish");
        MainThreadHandler.getInstance().post(() -> cancelSliderTimer());
    }

    /**
     * Forwards the slider position to checkSlider. Reset-password uses the forgot-password type,
     * and every other purpose uses the user-verify-code type.
     */
    @Override
    public void onSliderVerified(int x, int y) {
        ErrorLogHelper.logDebug(TAG, "onCheckSliderImage");
        checkSlider(x, y, purpose.equals(VerifyPurpose.RESET_PWD.getPurpose()) ? SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD : SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE);
    }

    /**
     * Slider passed: sets the loading state, closes the slider view and sends a new code with the
     * slider token. Register, login and bind go through sendVerifyCodeWithSliderToken. Every other
     * purpose goes through requestVerifyCodeWithToken, the reset-password send.
     */
    @Override
    protected void handleCheckSliderSuccess(CheckSliderResult result) {
        ErrorLogHelper.logDebug(TAG, "[checkSlider] success");

        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[checkSlider] view not exists");
            return;
        } else {
            view.setLoading(true);
        }

        view.finishView();
        String token = result.getToken();
        if (purpose.equals(VerifyPurpose.REGISTER.getPurpose()) || purpose.equals(VerifyPurpose.LOGIN.getPurpose())
            || purpose.equals(VerifyPurpose.BIND_PHONE.getPurpose())) {
            sendVerifyCodeWithSliderToken(token);
        } else { // reset password
            requestVerifyCodeWithToken(token);
        }
    }

    /**
     * Empty accounts are ignored. Register, login and bind use the user verify code slider, and
     * every other purpose uses the forgot-password slider.
     */
    @Override
    public void onSliderReset() {
        ErrorLogHelper.logDebug(TAG, "onClickRefreshImage");

        if (TextUtils.isEmpty(account)) {
            ErrorLogHelper.logWarning(TAG, "account is empty.");
            return;
        }
        requestSlider(account,
            (purpose.equals(VerifyPurpose.REGISTER.getPurpose()) || purpose.equals(VerifyPurpose.LOGIN.getPurpose())
                || purpose.equals(VerifyPurpose.BIND_PHONE.getPurpose())) ? SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE : SliderCheckType.LOGINLOGIC_E_FORGOT_PASSWORD,
            false);
    }

    /**
     * Returns account as stored, so the mobile non-reset flows get the '+'-prefixed form set by
     * applyAccountType.
     */
    public String getPhoneAccount() {
        return account;
    }
}
