/*
 * Runs a login from a code posted on the EventBus through to the home screen. An empty code ends
 * the flow. Otherwise server info is fetched on the sub-thread scheduler, then authByWechat sends
 * the credential with a pad or mobile client type, and WeChatLoginCallback passes the outcome to
 * handleLoginSuccess or handleLoginFailed. Success either hands a bind token to the view, or
 * checks login records, the privacy version and the auto-login flag before going home. Every view
 * access checks for null, since release() clears the view and unregisters from the bus.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.WechatAuthInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginWeChatPresenter {
    private static final String LOG_TAG = "w92";

    /**
     * Static nested class holding the presenter in a field; it forwards both outcomes through the
     * static dispatch methods.
     */
    private static class WeChatLoginCallback implements SdkCallback<LoginPrivateResultInfo> {
        private final LoginWeChatPresenter presenter;

        private WeChatLoginCallback(LoginWeChatPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
            ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] onSuccess.");
            dispatchLoginSuccess(presenter, loginPrivateResultInfo);
        }

        @Override
        public void onFailed(SDKERR sdkErr) {
            ErrorLogHelper.logWarning(LOG_TAG, "[loginByWeChat] onFailed. errorCode:" + sdkErr);
            dispatchLoginFailed(presenter, sdkErr);
        }
    }

    /**
     * Cleared by release(); any later callback that needs the view finds null and returns early.
     */
    private ProjectionView view;

    public LoginWeChatPresenter(ProjectionView view) {
        this.view = view;
        clearPreLoginData();
        // Registers this instance through EventBus.getDefault().release() undoes it with w, so each constructed
        // presenter needs a matching release().
        EventBus.getDefault().register(this);
    }

    /**
     * Resets state left over from an earlier session. It clears cached notices, and when a
     * capability set exists it turns both interpretation flags on and pushes the set to the SDK.
     * It then turns off the disconnect-audio setting and reports a set_disconnect_audio event.
     */
    private void clearPreLoginData() {
        ErrorLogHelper.logDebug(LOG_TAG, "clearPreLoginData");
        NoticeNotifyInfoCache.getInstance(AppContextUtils.getApplication()).clearNoticeInfo();
        if (ConfUiManager.getSupportCapability() != null) {
            boolean isSupport = true;
            ErrorLogHelper.logDebug(LOG_TAG, "reset isSupportMmrInterpret is " + isSupport);
            ConfUiManager.getSupportCapability().setIsSupportMmrInterpret(isSupport);
            ConfUiManager.getSupportCapability().setIsSupportAudienceInterpret(isSupport);
            NativeSDK.getConfMgrApi().setClientCapability(ConfUiManager.getSupportCapability());
        }

        NativeSDK.getDeviceMgrApi().setDisconnectAudioConfig(false);
        UtReporter.getInstance().reportEvent("ut_event_setting", "set_disconnect_audio", true);
    }

    /**
     * The loading dialog is dismissed before any message. Checks run in order and the first match
     * decides the feedback: network error, timeout, disabled account, HTTP 429, management
     * failure, then a generic failure toast. Each failure is reported with the error's numeric
     * value. A missing view skips both the message and the report.
     */
    private void handleLoginFailed(SDKERR errorCode) {
        if (view == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " [handleLoginSuccess] [handleLoginFailed] view not exists");
            return;
        }

        view.dismissLoadingDialogSafely();

        if (NetworkErrorChecker.isNetworkError(errorCode)) {
            view.showToast(AppContextUtils.getContext().getString(
                    R.string.hwmconf_network_error), 2000);
        } else if (NetworkErrorChecker.isTimeout(errorCode)) {
            view.showToast(AppContextUtils.getContext().getString(
                    R.string.hwmconf_request_time_out_register_preverify), 2000);
        }  else if (errorCode == SDKERR.USG_APPID_ACCOUNT_DISABLED) {
            view.showToast(AppContextUtils.getContext().getString(
                    R.string.hwmconf_login_error_corp_or_account_inactive), 2000);
        } else if (ServerException.isHttpError429(errorCode)) {
            ToastHelper.getInstance().showJoinErrorToast();
        } else if (errorCode == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED) {
            NmgFailedDialog nmgFailedDialog = new NmgFailedDialog();
            nmgFailedDialog.showNmgFailedDialog();
        } else {
            view.showToast(AppContextUtils.getContext().getString(
                    R.string.hwmconf_weixin_login_fail), 2000);
        }
        UtReporter.getInstance().reportEvent("ut_event_wechat_login", null, String.valueOf(errorCode.getValue()));
    }

    private void handleLoginSuccess(LoginPrivateResultInfo retInfo) {
        if (view == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] view not exists");
            return;
        }

        // A non-empty bind token hands the token to the view through setPairCode and skips the
        // auto-login chain below, as the log line's phone-binding step.
        String bindToken = retInfo.getBindToken();
        ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] bindToken:"
                + StringHelper.maskTruncated(bindToken));
        if (!TextUtils.isEmpty(bindToken)) {
            ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] need bind phone");
            LoginStatusHolder.setVerified(true);
            view.dismissLoadingDialogSafely();
            view.setPairCode(bindToken);
        } else {
            // On the sub-thread scheduler, the login records are checked, the privacy version is
            // fetched only when the latest one is not yet signed, and the auto-login flag is
            // stored as true. The emitted true reaches goToHomepage on the main thread; any error
            // in the chain only dismisses the loading dialog.
            LoginSettingImpl.getInstance(AppContextUtils.getApplication()).queryAllLoginRecord()
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                    .map(loginRecordInfos -> LoginRecordFilter.getInstance().checkLoginRecords(loginRecordInfos))
                    .flatMap(isDemoAdminLogin -> {
                        if (SiteConfig.getPrivacyApi().isSignLatest()) {
                            return Observable.just(new EmptyResult());
                        } else {
                            return SiteConfig.getPrivacyApi().getLatestVersion();
                        }
                    })
                    .map(emptyResult -> {
                        boolean isAutoLogin = true;
                        ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] save auto login and ut");
                        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", isAutoLogin, AppContextUtils.getApplication());
                        return true;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isMergeSuccess -> goToHomepage(isMergeSuccess), error -> onLoginError(error));
        }
    }

    private static void onCheckUpgradeSuccess(final UpgradeInfo upgradeInfo) {
        ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] [checkUpgrade]");
    }

    private static void onCheckUpgradeError(final Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "[loginByWeChat] [checkUpgrade] error:" + error.toString());
    }

    /**
     * The upgrade check runs only when the latest privacy version is signed, and its result is
     * only logged. The success event carries "0" as its code, where failures carry the SDK error
     * value.
     */
    private void goToHomepage(Boolean isMergeSuccess) {
        ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] go route homepage.");
        if (view == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "[loginByWeChat] [goToHomepage] view not exists");
            return;
        }
        view.dismissLoadingDialogSafely();
        view.dismissDialog();
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade()
                    .subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).subscribe(upgradeInfo -> onCheckUpgradeSuccess(upgradeInfo),
                    error -> onCheckUpgradeError(error));
        }
        UtReporter.getInstance().reportEvent("ut_event_wechat_login", null, "0");
    }

    private void onLoginError(Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "[loginByWeChat] [handleLoginSuccess] error:" + error.toString());
        if (view != null) {
            view.dismissLoadingDialogSafely();
        }
    }

    /**
     * The isSuccess value from the server-info step is not read; the credential is sent once that
     * step emits. Tablets log in with the pad client type and other devices with the mobile one.
     */
    private void loginByWeChatCredential(String credential, Boolean isSuccess) {
        WechatAuthInfo wechatLoginInfo = new WechatAuthInfo();
        wechatLoginInfo.setCredential(credential);
        wechatLoginInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication())
                ? LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD : LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        SiteConfig.getLoginApi().authByWechat(wechatLoginInfo, new WeChatLoginCallback(this));
    }

    private static void onPasswordLoginError(Throwable error) {
        ErrorLogHelper.logWarning(LOG_TAG, "password login error:" + error.toString());
    }

    /**
     * A null or empty code ends the flow with the loading dialog dismissed. Otherwise server info
     * must be fetched before the credential login, and an error at that step is only logged.
     */
    private void loginByWeChatCode(final String code) {
        ErrorLogHelper.logDebug(LOG_TAG, "[loginByWeChat] code:" + StringHelper.maskGeneric(code));

        if (TextUtils.isEmpty(code)) {
            if (view != null) {
                view.dismissLoadingDialogSafely();
            }
            return;
        }

        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(isSuccess -> loginByWeChatCredential(code, isSuccess), error -> onPasswordLoginError(error));
    }

    /**
     * EventBus delivers this on the main thread. The posted LabelHolder's label is used as the
     * login code, and nothing happens after release() because the view is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberWeChatLoginCodeState(LabelHolder item) {
        ErrorLogHelper.logDebug(LOG_TAG, "subscribe wechat login code. code:"
                + StringHelper.maskGeneric(item.getLabel()));
        if (view != null) {
            view.refreshView();
            loginByWeChatCode(item.getLabel());
        }
    }

    /**
     * Undoes the registration made in the constructor. Afterwards, callbacks that touch the view
     * return early.
     */
    public void release() {
        ErrorLogHelper.logDebug(LOG_TAG, "onDestroy");
        EventBus.getDefault().unregister(this);
        view = null;
    }

    /**
     * Static forwarders that let WeChatLoginCallback reach the presenter's private handlers.
     */
    private static void dispatchLoginFailed(LoginWeChatPresenter presenter, SDKERR sdkErr) {
        presenter.handleLoginFailed(sdkErr);
    }

    private static void dispatchLoginSuccess(LoginWeChatPresenter presenter, LoginPrivateResultInfo loginPrivateResultInfo) {
        presenter.handleLoginSuccess(loginPrivateResultInfo);
    }
}
