/*
 * Drives the login screen for two flows that share the view held in mLoginView. Password login
 * first builds server info through ServerInfoManager, then authenticates; the outcome arrives
 * through LoginCallback, which calls back into this class via the package-level static accessors.
 * On success it either posts a ChangePasswordEvent for a first private-account login, or enables
 * auto-login, opens the home page and runs an optional upgrade check. Verification-code login
 * sends a code, may fall back to a slider captcha from the superclass, and resends the code with
 * the slider token. While the slider dialog shows, a countdown timer keeps refreshing its image.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SliderCheckType;
import com.huawei.hwmsdk.enums.VerifyType;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends SliderCaptchaPresenter implements CountdownTimerManager.CountdownListener {

    private static final String LOG_TAG = "jo4";

    /**
     * Maps login error codes to string resource ids, and several codes share one message; for
     * example, both network error codes give the check-connection text. Codes missing here fall
     * back to a default text in getLoginErrorTip.
     */
    private Map<SDKERR, Integer> errorTipMap = new HashMap<SDKERR, Integer>() {
        {
            put(SDKERR.SDK_LOGIN_PARAM_ERROR, R.string.hwmconf_login_err_param);
            put(SDKERR.SDK_LOGINLOGIC_PARAM_ERROR, R.string.hwmconf_login_err_param);
            put(SDKERR.SDK_LOGIN_TIMEOUT, R.string.hwmconf_login_err_net_request_timeout);
            put(SDKERR.SDK_LOGIN_DNS_ERROR, R.string.hwmconf_network_err_check_conn);
            put(SDKERR.SDK_LOGIN_REQUEST_FAILED, R.string.hwmconf_login_err_net_request_timeout);
            put(SDKERR.SDK_LOGIN_CURLE_COULDNT_RESOLVE_HOST, R.string.hwmconf_network_err_check_conn);
            put(SDKERR.SDK_LOGIN_NETWORK_ERROR, R.string.hwmconf_network_err_check_conn);
            put(SDKERR.SDK_LOGINLOGIC_NETWORK_ERROR, R.string.hwmconf_network_err_check_conn);
            put(SDKERR.SDK_LOGIN_CA_VERIFY_FAILED, R.string.hwmconf_certificate_verify_failed);
            put(SDKERR.SDK_LOGIN_ACCOUNT_LOCKED, R.string.hwmconf_login_err_account_locked);
            put(SDKERR.USG_USER_LOCKED, R.string.hwmconf_login_err_account_locked);
            put(SDKERR.SDK_LOGIN_AUTH_ACCOUNT_DIACTIVE, R.string.hwmconf_login_error_corp_or_account_inactive);
            put(SDKERR.USG_APPID_ACCOUNT_DISABLED, R.string.hwmconf_login_error_corp_or_account_inactive);
            put(SDKERR.USG_UPGRADING, R.string.hwmconf_login_err_server_upgrade);
            put(SDKERR.SDK_LOGINLOGIC_NEED_MODIFY_PASSWORD, R.string.hwmconf_login_err_fist_login_change_password);
            put(SDKERR.USG_INVALID_TOKEN, R.string.hwmconf_token_expired);
            put(SDKERR.USG_ILLEGAL_REQ, R.string.hwmconf_token_expired);
            put(SDKERR.SDK_LOGIN_E_ERR_HTTP_BUSY, R.string.hwmconf_rtc_joinmeeting_error020);
            put(SDKERR.SDK_EVVOVEX_E_ERR_HTTP_BUSY, R.string.hwmconf_rtc_joinmeeting_error020);
            put(SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED, R.string.hwmconf_nmg_failed);
        }
    };

    /**
     * Methods in this class that touch the view check this for null first, and log or return early
     * when it is missing.
     */
    private ConfCallback3 mLoginView;

    public LoginPresenter(ConfCallback3 loginView) {
        super(loginView);
        this.mLoginView = loginView;
    }

    // Accessors used by LoginCallback
    static ConfCallback3 getLoginView(LoginPresenter presenter) {
        return presenter.mLoginView;
    }

    /**
     * Static bridges like this one let LoginCallback, a separate class in the package, reach the
     * private login-success and loading handlers.
     */
    static void dispatchLoginSuccess(LoginPresenter presenter, String account, String password,
            LoginPrivateResultInfo result) {
        presenter.handleLoginSuccess(account, password, result);
    }

    static void dismissLoginLoading(LoginPresenter presenter) {
        presenter.hideLoginLoading();
    }

    static String getLogTag() {
        return LOG_TAG;
    }

    /**
     * Subscribes the version checker on the worker scheduler only when
     * SiteConfig.getPrivacyApi().isSignLatest() is true. UpgradeConsumer only logs the result and
     * errors are only logged, so nothing here touches the view.
     */
    private void checkAppUpgrade() {
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            VersionChecker
                    .getInstance(AppContextUtils.getApplication())
                    .checkUpgrade()
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .subscribe(new UpgradeConsumer(), error -> logCheckUpgradeError(error));
        }
    }

    private void handleLoginSuccess(String account, String password, LoginPrivateResultInfo result) {
        // Without a view or activity, success is dropped after a warning. This check also guards
        // the getActivity() call further down.
        if (mLoginView == null || mLoginView.getActivity() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "[handleLoginSuccess] view not exists");
            return;
        }
        mLoginView.dismissLoadingDialogSafely();
        // A first login with private account auth hands the credentials to ChangePasswordEvent and
        // stops here. Auto-login is not enabled and no navigation happens. A null result takes the
        // normal path.
        if (result != null && result.getIsFirstLogin() && result.getAuthType() == AuthTypePrivate.AUTH_ACCOUNT_PRIVATE) {
            hideLoginLoading();
            EventBus.getDefault().postSticky(new ChangePasswordEvent(account, password));
            return;
        }
        // The auto-login flag is set and the account string is cached as the user uuid before the
        // home page is opened with clearTop.
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, mLoginView.getActivity().getApplicationContext());
        LoginInfoCache.getInstance(AppContextUtils.getApplication()).setCachedUserUuid(account);
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
        // Observable.just reads isSignLatest immediately on the calling thread. The flatMap runs
        // on the worker scheduler and either emits an EmptyResult at once or waits for
        // getLatestVersion. The map then runs checkAppUpgrade on the main thread and emits TRUE,
        // which is only logged. Any error in the chain goes to handleLoginError.
        Observable.just(SiteConfig.getPrivacyApi().isSignLatest())
                .observeOn(UtReporter.getInstance().getSubThreadSchedule())
                .flatMap(isLatest -> resolveLatestVersionSource(isLatest))
                .observeOn(AndroidSchedulers.mainThread())
                .map(emptyResult -> checkUpgradeAfterLogin(emptyResult))
                .subscribe(isSuccess -> logLoginSuccess(isSuccess), error -> handleLoginError(error));
    }

    private static void logCheckUpgradeError(Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "[checkUpgrade]: " + error.toString());
    }

    /**
     * When result is true no request is made. Otherwise the latest-version request from the
     * privacy API becomes the source, so its failure ends in handleLoginError.
     */
    private static ObservableSource<EmptyResult> resolveLatestVersionSource(Boolean result) {
        if (result) {
            return Observable.just(new EmptyResult());
        }
        return SiteConfig.getPrivacyApi().getLatestVersion();
    }

    /**
     * checkAppUpgrade reads isSignLatest again, so the upgrade check runs only if it is true at
     * this moment, not merely when it was true at login.
     */
    private Boolean checkUpgradeAfterLogin(EmptyResult result) {
        checkAppUpgrade();
        return Boolean.TRUE;
    }

    private static void logLoginSuccess(Boolean isSuccess) {
        ErrorLogHelper.logInfo(LOG_TAG, "[handleLoginSuccess] :" + isSuccess);
    }

    /**
     * Resets the view's loading result through hideLoginLoading even when the post-login chain
     * fails.
     */
    private void handleLoginError(Throwable error) {
        hideLoginLoading();
        ErrorLogHelper.logWarning(LOG_TAG, "[LoginHandler]: " + error.toString());
    }

    private void loginWithPassword(String account, String password, Boolean result) {
        AccountAuthInfo accountAuthInfo = new AccountAuthInfo();
        accountAuthInfo.setAccount(account);
        accountAuthInfo.setPassword(password);
        // The credentials go into the auth request and are also kept in LoginCallback, so the
        // success path can hand them to ChangePasswordEvent.
        SiteConfig.getLoginApi().authByAccount(accountAuthInfo, new LoginCallback(this, account, password));
    }

    private static void logPasswordLoginError(Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "password login error:" + error.toString());
    }

    @Override
    protected void onSliderTimeout() {
        ErrorLogHelper.logError(LOG_TAG, "auto refresh slider image start");
        // Starts the slider auto-refresh countdown with this presenter as listener, passing 600000
        // ms and 60000 ms (ten minutes and one minute). onTick2 and onFinish2 below receive its
        // callbacks.
        CountdownTimerManager.getInstance().start3(this, 10 * 60 * 1000L, 1000L * 60);
    }

    private void hideLoginLoading() {
        // Passes true to onSetResult. loginWithVerificationCode passes false before it sends a
        // code, and its failure path passes true again through here.
        if (mLoginView != null) {
            mLoginView.onSetResult(true);
        }
    }

    public String getLoginErrorTip(SDKERR errCode) {
        String error;
        // Returns an empty string rather than null when the view is gone, so callers can hand the
        // result straight to the view.
        if (mLoginView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " getLoginErrTips ");
            return "";
        }
        // Any code absent from errorTipMap gets the not-reach-server text. That includes null,
        // because no null key is ever put, so containsKey(null) is false.
        if (errorTipMap.containsKey(errCode)) {
            error = AppContextUtils.getContext().getString(errorTipMap.get(errCode));
        } else {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_not_reach_server);
        }
        return error;
    }

    @Override
    public void onFinish2() {
        // Countdown end and a closed dialog both go through onRelease, which cancels the timer.
        onRelease();
    }

    @Override
    public void onTick2(long seconds) {
        ErrorLogHelper.logError(LOG_TAG, "auto refresh slider image tick");
        if (mLoginView == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, "is slider dialog showing:" + mLoginView.isShowing());
        // Each tick refreshes the slider image while the dialog is showing. Once the dialog is
        // closed, the next tick cancels the countdown instead.
        if (mLoginView.isShowing()) {
            onSliderReset();
        } else {
            onRelease();
        }
    }

    public void loginWithAccount(String account, String password) {
        // Without a view or its activity, the attempt is reported as an interrupted login with the
        // LOGIN_VIEW_INVALID code and stops.
        if (mLoginView == null || mLoginView.getActivity() == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "mLoginView is null");
            UtReporter.getReportListener().reportShareEvent(
                    "func_interrupt_login",
                    ConfErrorType.LOGIN_VIEW_INVALID.getErrorCode(),
                    ConfErrorType.LOGIN_VIEW_INVALID.getErrorDesc());
            return;
        }
        // The account is written to the log only in masked form.
        ErrorLogHelper.logError(LOG_TAG, "login account: " + ActivityNavigator.mask(account));
        // Authentication starts only after the server-info observable emits. If it errors, the
        // failure is logged and no login request is made.
        ServerInfoManager
                .getInstance()
                .createServerInfoObservable(mLoginView.getActivity().getApplication())
                .subscribe(result -> loginWithPassword(account, password, result), throwable -> logPasswordLoginError(throwable));
    }

    public void loginWithVerificationCode(String account) {
        if (mLoginView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "verificationCodeLogin mLoginView is null ");
            return;
        }
        // Resets the view's loading state and passes false to onSetResult before the first send.
        // This first request carries an empty token.
        mLoginView.hideLoading();
        mLoginView.onSetResult(false);
        sendVerifyCodeRegister(account, "", VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData() {
            @Override
            public void onSuccess(Object data) {
                // The payload of both callbacks is cast to Integer and passed on as leftCount for
                // onCountChanged.
                handleSendSuccess((Integer) data);
            }

            @Override
            public void onFailed(SDKERR errorCode, Object data) {
                handleSendFailed(errorCode, (Integer) data);
            }

            private void handleSendSuccess(Integer leftCount) {
                ErrorLogHelper.logError(LOG_TAG, "sendRegisterVerifyCode success ");
                if (mLoginView != null) {
                    mLoginView.onCountChanged(leftCount);
                    mLoginView.dismissLoadingDialogSafely();
                }
            }

            private void handleSendFailed(SDKERR errorCode, Integer leftCount) {
                ErrorLogHelper.logError(LOG_TAG, "sendRegisterVerifyCode failed: " + errorCode);
                if (mLoginView == null) {
                    ErrorLogHelper.logWarning(LOG_TAG, "sendRegisterVerifyCode mLoginView is null");
                    return;
                }
                // Each failure resets the login loading first. The branches below are tested in
                // order, so a network or timeout classification wins over the specific codes that
                // follow.
                hideLoginLoading();
                if (NetworkErrorChecker.isNetworkError(errorCode)) {
                    String networkError = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
                    mLoginView.showToast(networkError, 2000);
                } else if (NetworkErrorChecker.isTimeout(errorCode)) {
                    String timeoutError = AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_send_verification_code);
                    mLoginView.showToast(timeoutError, 2000);
                } else if (errorCode == SDKERR.USG_NEED_SLIDER_VERIFY) {
                    ErrorLogHelper.logError(LOG_TAG, "[sendRegisterVerifyCode] need check slider.");
                    // Opens the slider captcha for this account through the superclass, passing
                    // true where onSliderReset passes false.
                    requestSlider(account, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE, true);
                } else if (errorCode == SDKERR.USG_RESEND_NOT_ALLOW || errorCode == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
                    mLoginView.onCountChanged(leftCount);
                } else if (errorCode == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED) {
                    mLoginView.showJoinFailed();
                } else if (errorCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
                    new NmgFailedDialog().showNmgFailedDialog();
                } else if (ServerException.isHttpError429(errorCode)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    // Codes not handled above use the message from ErrorCodeMessages, or the
                    // generic send-failure text when that message is null or empty.
                    String interfaceError = ErrorCodeMessages.getErrorMessage(errorCode);
                    if (TextUtils.isEmpty(interfaceError)) {
                        interfaceError = AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_send_verification_code);
                    }
                    mLoginView.showToast(interfaceError, 2000);
                }
                // Runs after every failure branch with a live view, including the slider one.
                mLoginView.dismissLoadingDialogSafely();
            }
        });
    }

    @Override
    protected void onRelease() {
        ErrorLogHelper.logError(LOG_TAG, "auto refresh slider image finish");
        // The cancel is posted, so the timer is cancelled on the main thread whichever thread
        // calls onRelease.
        MainThreadHandler.getInstance().post(() -> refreshSliderImageTask());
    }

    private static void refreshSliderImageTask() {
        CountdownTimerManager.getInstance().cancel();
    }

    @Override
    public void onSliderVerified(int x, int y) {
        ErrorLogHelper.logError(LOG_TAG, "onCheckSliderImage");
        // Sends the drag coordinates with the same check type that requestSlider uses everywhere
        // in this class.
        checkSlider(x, y, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE);
    }

    @Override
    protected void handleCheckSliderSuccess(CheckSliderResult result) {
        ErrorLogHelper.logError(LOG_TAG, "[checkSlider] success");
        if (mLoginView == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "[checkSlider] view dismiss");
            return;
        }
        // Keeps the view in its loading state and calls finishView before resending. Here account
        // is the field inherited from SliderCaptchaPresenter.
        mLoginView.setLoading(true);
        mLoginView.finishView();
        String token = result.getToken();
        // Drop the first three characters when the account carries a '+' prefix
        String refactorAccount = account.contains("+") ? account.substring(3) : account;
        // A '+' anywhere in the account triggers the cut; for example, "+0012345" is sent as
        // "12345". The slider token replaces the empty token of the first send.
        sendVerifyCodeRegister(refactorAccount, token, VerifyType.REGISTER_OR_LOGIN, new SdkCallbackWithErrorData() {
            @Override
            public void onSuccess(Object data) {
                handleSendSuccess((Integer) data);
            }

            @Override
            public void onFailed(SDKERR errorCode, Object data) {
                handleSendFailed(errorCode, (Integer) data);
            }

            private void handleSendSuccess(Integer leftCount) {
                ErrorLogHelper.logError(LOG_TAG, "[checkSlider] sendRegisterVerifyCode success.");
                // Success stops the slider auto-refresh countdown before the view is updated.
                onRelease();
                if (mLoginView != null) {
                    mLoginView.finishView();
                    mLoginView.onCountChanged(leftCount);
                }
            }

            private void handleSendFailed(SDKERR errorCode, Integer leftCount) {
                ErrorLogHelper.logWarning(LOG_TAG, "[checkSlider] sendRegisterVerifyCode failed. retCode:" + errorCode);
                if (mLoginView == null) {
                    ErrorLogHelper.logWarning(LOG_TAG, "[checkSlider] view dismiss");
                    return;
                }
                // finishView runs for every failure with a live view. Unlike the first send, there
                // is no slider branch, the 429 check comes before the locked-code check, and only
                // the resend-not-allowed branch stops the countdown.
                mLoginView.finishView();
                if (NetworkErrorChecker.isNetworkError(errorCode)) {
                    String networkError = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
                    mLoginView.showToast(networkError, 2000);
                } else if (NetworkErrorChecker.isTimeout(errorCode)) {
                    String timeoutError = AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_send_verification_code);
                    mLoginView.showToast(timeoutError, 2000);
                } else if (errorCode == SDKERR.USG_RESEND_NOT_ALLOW || errorCode == SDKERR.USG_NOT_ALLOW_REPEAT_SEND) {
                    onRelease();
                    mLoginView.onCountChanged(leftCount);
                } else if (ServerException.isHttpError429(errorCode)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else if (errorCode == SDKERR.USG_SEND_VERIFY_CODE_IS_LOCKED) {
                    mLoginView.showJoinFailed();
                } else if (errorCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
                    new NmgFailedDialog().showNmgFailedDialog();
                } else {
                    String interfaceError = ErrorCodeMessages.getErrorMessage(errorCode);
                    if (TextUtils.isEmpty(interfaceError)) {
                        interfaceError = AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_send_verification_code);
                    }
                    mLoginView.showToast(interfaceError, 2000);
                }
            }
        });
    }

    @Override
    public void onSliderReset() {
        ErrorLogHelper.logError(LOG_TAG, "onClickRefreshImage");
        // With no account there is nothing to request a slider for, so the refresh is skipped.
        if (TextUtils.isEmpty(account)) {
            ErrorLogHelper.logWarning(LOG_TAG, "account is empty.");
            return;
        }
        // Fetches a new slider image for the same account and check type; onTick2 calls this on
        // each tick while the dialog shows.
        requestSlider(account, SliderCheckType.LOGINLOGIC_E_USER_VERIFY_CODE, false);
    }

    /**
     * Success consumer for checkAppUpgrade; it only logs the UpgradeInfo it receives.
     */
    static class UpgradeConsumer implements Consumer<UpgradeInfo> {

        private void onUpgradeInfo(UpgradeInfo upgradeInfoModel) {
            ErrorLogHelper.logInfo(LOG_TAG, "[checkUpgrade]: checkUpgrade upgradeInfoModel:" + upgradeInfoModel);
        }

        @Override
        public void accept(UpgradeInfo upgradeInfoModel) {
            onUpgradeInfo(upgradeInfoModel);
        }
    }
}
