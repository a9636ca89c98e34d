/*
 * Handles an incoming deep-link URI that asks for single sign-on and drives the login it requests.
 * dealWithSsoLoginUri filters the URI, then dealWithSsoLogin and requestSsoLogin lead to
 * doSsoLogin and the SDK's authBySso call. Success goes through SsoLoginCallback to
 * checkLatestVersion and on to the home page. Failure goes to handleLoginError, whose privacy
 * branch can retry the login through continueSsoLogin. All these steps share the one loadingDialog
 * field, which is created and dismissed only by tasks posted to the current activity's UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.launcher.LauncherActivity;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AuthServerType;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.ThirdUserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

public class SsoLoginManager
{
    private static final String TAG = "mf4";

    /**
     * Written only inside runOnUiThread tasks, by createLoadingDialog and dismissLoadingDialog;
     * null when no loading dialog is tracked.
     */
    private ConfDialogBuilder loadingDialog;

    public static SsoLoginManager getInstance()
    {
        return SsoLoginManager.SingletonHolder.getInstance();
    }

    /**
     * dealWithSsoLoginUri
     *
     * @param ssoLoginUri ssoLoginUri
     */
    public void dealWithSsoLoginUri(Uri ssoLoginUri)
    {
        ErrorLogHelper.logError(TAG, "dealWithSsoLoginUri. ");
        if (ssoLoginUri == null)
        {
            ErrorLogHelper.logWarning(TAG, " dealWithSsoLoginUri uri is null ");
            return;
        }

        // Each check below returns early without starting login. Login starts only if the scheme
        // is welink, welinksoftclient or cloudlink, the host is welinksoftclient, the path is
        // /h5page and the page query value is ssoLogin.
        String scheme = ssoLoginUri.getScheme();
        if (TextUtils.isEmpty(scheme))
        {
            return;
        }

        if (!TextUtils.isEmpty(scheme) && (("welink".equals(scheme)) || ("welinksoftclient".equals(scheme))
                || ("cloudlink".equals(scheme))))
        {
            String ssoLoginHost = ssoLoginUri.getHost();
            if (TextUtils.isEmpty(ssoLoginHost) || !("welinksoftclient".equals(ssoLoginHost)))
            {
                return;
            }

            String ssoLoginPath = ssoLoginUri.getPath();
            if ("/h5page".equals(ssoLoginPath))
            {
                String page = UriUtils.getQueryParameter(ssoLoginUri, "page");
                // An empty or missing page value ends here silently, with no warning logged,
                // unlike a non-empty wrong value.
                if (!TextUtils.isEmpty(page))
                {
                    if (!"ssoLogin".equals(page))
                    {
                        ErrorLogHelper.logWarning(TAG, "page is not ssoLogin");
                        return;
                    }
                    dealWithSsoLogin(ssoLoginUri);
                }
            }
            else
            {
                ErrorLogHelper.logWarning(TAG, "path is not /h5page");
            }
        }
        else
        {
            ErrorLogHelper.logWarning(TAG, "not normal scheme");
        }
    }

    private static void dismissConfirmDialog(Dialog dialog, Button button, int whichBtn)
    {
        dialog.dismiss();
    }

    private void dealWithSsoLogin(Uri ssoLoginUri)
    {
        ErrorLogHelper.logError(TAG, "dealWithSsoLogin");
        // An already logged-in user is never replaced. A confirm dialog is shown and the URI is
        // dropped.
        if (LoginStatusHolder.hasUser())
        {
            ErrorLogHelper.logError(TAG, "dealWithSsoLogin user has login");
            new CommonDialogBuilder(getCurrentActivity())
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_has_account_logining))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_confirm),
                    (dialog, button, whichBtn) -> dismissConfirmDialog(dialog, button, whichBtn))
                .show();

            return;
        }

        String domain = UriUtils.getQueryParameter(ssoLoginUri, "domain");
        String code = UriUtils.getQueryParameter(ssoLoginUri, "code");
        // Both query values are required. If either is empty or missing, nothing further happens
        // and no loading dialog appears.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(code))
        {
            ErrorLogHelper.logWarning(TAG, "domain or code is empty");
            return;
        }

        boolean autoLogin = PreferenceUtil.getBoolean("mjet_preferences", "is_auto_login", false, AppContextUtils.getApplication());
        // With auto-login on, the flag is cleared and the auth refreshed before the SSO request.
        // requestSsoLogin is reached from both onSuccess (through handleLogoutSuccess) and
        // onFailed, so login continues whatever the refresh outcome.
        if (autoLogin)
        {
            ErrorLogHelper.logError(TAG, "dealWithSsoLogin cancel auto login and logout");
            PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", false, AppContextUtils.getApplication());
            SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>()
            {
                public void handleLogoutSuccess(Void data)
                {
                    requestSsoLogin(domain, code);
                }

                @Override
                public void onFailed(SDKERR errorCode)
                {
                    requestSsoLogin(domain, code);
                }

                @Override
                public void onSuccess(Void data)
                {
                    handleLogoutSuccess(data);
                }
            });
        }
        else
        {
            requestSsoLogin(domain, code);
        }
    }

    private void requestSsoLogin(String domain, String code)
    {
        // The server info observable is subscribed on the reporter's sub-thread scheduler with no
        // observeOn, so doSsoLogin is not moved to the main thread. That is why its dialog work is
        // posted through runOnUiThread. Errors from this step are only logged, and the user sees
        // nothing.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication())
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .subscribe(
                (Boolean value) -> doSsoLogin(domain, code, value),
                (final Throwable error) -> logSsoError(error));
    }

    private static void logSsoError(Throwable error)
    {
        ErrorLogHelper.logWarning(TAG, "ssologin error: " + error.toString());
    }

    private void doSsoLogin(String domain, String code, Boolean isAgreed)
    {
        // The loading dialog appears before the SDK call. onSsoLoginSuccess, onSsoLoginError or
        // handleLoginError later dismisses it.
        showLoadingDialog();

        SSOAuthInfo ssoAuthInfo = new SSOAuthInfo();
        ssoAuthInfo.setDomain(domain);
        ssoAuthInfo.setCode(code);
        ssoAuthInfo.setAuthServerType(AuthServerType.AUTH_SERVER_TYPE_OAUTH2);
        // Tablets log in as the pad client type, other devices as the mobile type.
        LoginClientType clientType =
            DisplayUtils.isTablet(AppContextUtils.getApplication()) ?
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD :
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE;
        ssoAuthInfo.setClientType(clientType);
        ssoAuthInfo.setIsSupportSignPrivacy(true);
        // The privacy-agreed flag comes from the kicked-out state. The same value is reported as
        // an event after the login call is issued.
        ssoAuthInfo.setIsAgreedSignPrivacy(LoginStatusHolder.isKickedOut());
        SiteConfig.getLoginApi().authBySso(ssoAuthInfo, new SsoLoginCallback(this));
        UtReporter.getInstance().reportEvent("ut_event_agreed_sign_privacy", LoginStatusHolder.isKickedOut());
    }

    private Activity getCurrentActivity()
    {
        Activity activity = ActivityStackManager.getInstance().getCurrentActivity();
        // When the top activity is the launcher and more activities sit below it, the one just
        // below is used. For example, with a stack of size 3 the element at index 1 is taken.
        if ((activity instanceof LauncherActivity) && (ActivityStackManager.getActivityStack().size() > 1))
        {
            activity = (Activity)ActivityStackManager.getActivityStack().get(ActivityStackManager.getActivityStack().size() - 2);
        }
        // A finishing or destroyed activity, or none at all, yields null, so every caller must
        // handle null.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
        {
            return activity;
        }
        ErrorLogHelper.logWarning(TAG, "activity is null");
        return null;
    }

    private void showLoadingDialog()
    {
        Activity activity = getCurrentActivity();
        if (activity == null)
        {
            return;
        }
        // Without a live activity no dialog is shown and loadingDialog keeps its current value.
        activity.runOnUiThread(() -> createLoadingDialog(activity));
    }

    private void createLoadingDialog(Activity activity)
    {
        loadingDialog = new ConfDialogBuilder(activity);
        loadingDialog.setCanceledOnTouchOutside(false).show();
    }

    private void dismissLoadingOnUiThread()
    {
        Activity activity = getCurrentActivity();
        if (activity == null)
        {
            return;
        }
        activity.runOnUiThread(() -> dismissLoadingDialog());
    }

    private void dismissLoadingDialog()
    {
        // The null check makes repeated dismissal harmless. continueSsoLogin's failure path
        // dismisses once itself and again inside handleLoginError, and the second call finds null.
        if (loadingDialog != null)
        {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void handleLoginError(SDKERR sdkerr, LoginPrivateResultInfo result)
    {
        // The user is cleared and the loading dialog dismissed before any message, so every
        // failure leaves no logged-in user behind.
        LoginStatusHolder.setUser(null);
        dismissLoadingOnUiThread();
        // Exactly one message is shown, chosen by the first match in this order: network error,
        // timeout, HTTP 429, management failure, privacy agreement needed, invalid third-party
        // info or SSO auth failure. Anything else gets the generic failure toast.
        if (NetworkErrorChecker.isNetworkError(sdkerr))
        {
            showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_network_error), 2000);
        }
        else if (NetworkErrorChecker.isTimeout(sdkerr))
        {
            showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_hwmconf_login_err_network_err), 2000);
        }
        else if (ServerException.isHttpError429(sdkerr))
        {
            ToastHelper.getInstance().showJoinErrorToast();
        }
        else if (sdkerr == SDKERR.SDK_LOGIN_E_ERR_MNG_FAILED)
        {
            new NmgFailedDialog().showNmgFailedDialog();
        }
        else if (needsPrivacyAgreement(sdkerr, result))
        {
            showPrivacyDialog(result.getThirdUserInfoKey());
        }
        else if (sdkerr == SDKERR.USG_THIRD_USER_INFO_HAS_INVALID || sdkerr == SDKERR.USG_SSO_AUTH_FAILED)
        {
            new CommonDialogBuilder(getCurrentActivity())
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_login_info_expired))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_conflict_i_know),
                    (dialog, button, whichBtn) -> dismissDialog(dialog, button, whichBtn))
                .show();
        }
        else
        {
            showToastOnUiThread(AppContextUtils.getContext().getString(R.string.hwmconf_sso_login_fail_tips), 2000);
        }
        // Every failure reports the SDK error value as a string, while a successful login reports
        // "0" in onSsoLoginSuccess.
        UtReporter.getInstance().reportEvent("ut_event_sso_login", null, String.valueOf(sdkerr.getValue()));
    }

    private static void dismissDialog(Dialog dialog, Button button, int whichBtn)
    {
        dialog.dismiss();
    }

    private static boolean needsPrivacyAgreement(SDKERR sdkerr, LoginPrivateResultInfo result)
    {
        // Needs a non-null result with a non-empty third-user key. continueSsoLogin passes null on
        // failure, so its failure never reopens the privacy dialog.
        return sdkerr == SDKERR.USG_NEED_AGREED_SIGN_PRIVACY && result != null &&
            !TextUtils.isEmpty(result.getThirdUserInfoKey());
    }

    private void showPrivacyDialog(String thirdUserInfoKey)
    {
        String url = SiteConfig.getPrivacyApi().getServiceUrl("");
        String privacyUrl = SiteConfig.getPrivacyApi().getPrivacyUrl("");
        Activity activity = getCurrentActivity();
        PrivacyDialog privacyAlertDialog = new PrivacyDialog(activity, true, url, privacyUrl);
        // Refusing only dismisses the dialog and reports false. Agreeing dismisses it, retries
        // through continueSsoLogin with the key from the failed result, then reports true.
        privacyAlertDialog.addButton(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_refuse), -1,
                R.id.hwmconf_privacyalert_reject, new DialogHelper.DialogButtonListener()
                {
                    @Override
                    public void onClick(Dialog dialog, Button button, int whichBtn)
                    {
                        ErrorLogHelper.logWarning(TAG, "showPrivacyDialog disagree privacy");
                        dialog.dismiss();
                        UtReporter.getInstance().reportEvent("ut_event_privacy_agreement", false);
                    }
                });
        privacyAlertDialog.addButton(AppContextUtils.getContext().getString(R.string.hwmconf_launcher_agree), -1,
                R.id.hwmconf_privacyalert_agree, new DialogHelper.DialogButtonListener()
                {
                    @Override
                    public void onClick(Dialog dialog, Button button, int whichBtn)
                    {
                        ErrorLogHelper.logWarning(TAG, "showPrivacyDialog agree privacy");
                        dialog.dismiss();
                        continueSsoLogin(thirdUserInfoKey);
                        UtReporter.getInstance().reportEvent("ut_event_privacy_agreement", true);
                    }
                }
            );
        privacyAlertDialog.show();
    }

    private void showToastOnUiThread(final String text, final int offsetY)
    {
        Activity activity = getCurrentActivity();
        if (activity == null)
        {
            return;
        }
        // With no live activity the toast is dropped rather than shown.
        activity.runOnUiThread(() -> showToast(text, offsetY));
    }

    private static void showToast(final String text, final int offsetY)
    {
        // The toast is built on the application context, not on the activity used only to reach
        // the UI thread.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(text).setOffsetY(offsetY).show();
    }

    /**
     * Second login attempt after privacy consent. It uses the key from the failed SSO result
     * instead of domain and code, and success follows the same checkLatestVersion path as the
     * first attempt.
     */
    private void continueSsoLogin(String thirdUserInfoKey)
    {
        showLoadingDialog();
        ThirdUserInfo info = new ThirdUserInfo().setThirdUserInfoKey(thirdUserInfoKey);
        SiteConfig.getLoginApi().authByThirdUser(info, new SdkCallback<LoginPrivateResultInfo>()
        {
            public void handleContinueSuccess(LoginPrivateResultInfo result)
            {
                ErrorLogHelper.logError(TAG, "continueSSOLogin onSuccess");
                // This dismissal and the later one in onSsoLoginSuccess both run; the second finds
                // loadingDialog null and does nothing.
                dismissLoadingOnUiThread();
                checkLatestVersion(result);
            }

            @Override
            public void onFailed(SDKERR errorCode)
            {
                ErrorLogHelper.logError(TAG, "continueSSOLogin onFailed: " + errorCode);
                dismissLoadingOnUiThread();
                handleLoginError(errorCode, null);
            }

            @Override
            public void onSuccess(LoginPrivateResultInfo result)
            {
                handleContinueSuccess(result);
            }
        });
    }

    private static class SingletonHolder
    {
        /**
         * The instance is created when this nested class is first loaded, which the JVM does once
         * and thread-safely on the first getInstance call.
         */
        private static final SsoLoginManager instance = new SsoLoginManager();

        static SsoLoginManager getInstance()
        {
            return SsoLoginManager.SingletonHolder.instance;
        }
    }

    /**
     * Nested so it can call the manager's private methods. It passes the failure's error data
     * through, so handleLoginError can read the third-user key.
     */
    static class SsoLoginCallback implements SdkCallbackWithErrorData<LoginPrivateResultInfo, LoginPrivateResultInfo>
    {
        final SsoLoginManager ssoLoginManager;

        SsoLoginCallback(SsoLoginManager ssoLoginManager)
        {
            this.ssoLoginManager = ssoLoginManager;
        }

        @Override
        public void onFailed(SDKERR errorCode, LoginPrivateResultInfo data)
        {
            onLoginFailure(errorCode, data);
        }

        @Override
        public void onSuccess(LoginPrivateResultInfo result)
        {
            onLoginSuccess(result);
        }

        public void onLoginSuccess(LoginPrivateResultInfo result)
        {
            ErrorLogHelper.logError(TAG, "<ssoLogin> loginCallback onSuccess.");
            ssoLoginManager.checkLatestVersion(result);
        }

        public void onLoginFailure(SDKERR sdkErrorCode, LoginPrivateResultInfo privateResult)
        {
            ErrorLogHelper.logWarning(TAG, "<ssoLogin> loginCallback onFailure, errorCode = " + sdkErrorCode);
            ssoLoginManager.handleLoginError(sdkErrorCode, privateResult);
        }
    }

    private void checkLatestVersion(LoginPrivateResultInfo result)
    {
        // Fetches the latest privacy version on the sub-thread scheduler, may then run the upgrade
        // check, and sets the auto-login flag. Only after that does it switch to the main thread
        // for the final success or error handling.
        SiteConfig.getPrivacyApi().getLatestVersion()
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .flatMap(SsoLoginManager::checkUpgradeStatus)
            .map(SsoLoginManager::updateAutoLoginFlag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Boolean isSuccess) -> onSsoLoginSuccess(isSuccess),
                (final Throwable error) -> onSsoLoginError(error));
    }

    private static ObservableSource<UpgradeInfo> checkUpgradeStatus(EmptyResult emptyResult)
    {
        // If the latest version is signed, the upgrade check's observable continues the chain.
        // Otherwise one empty UpgradeInfo is emitted, so the chain still reaches
        // updateAutoLoginFlag.
        return SiteConfig.getPrivacyApi().isSignLatest() ?
            VersionChecker.getInstance(AppContextUtils.getApplication()).checkUpgrade() :
            Observable.just(new UpgradeInfo());
    }

    private static Boolean updateAutoLoginFlag(UpgradeInfo upgradeInfo)
    {
        // Turns auto-login back on after a successful SSO login, reversing the clearing done in
        // dealWithSsoLogin. The upgrade info itself is not read.
        PreferenceUtil.putBoolean("mjet_preferences", "is_auto_login", true, AppContextUtils.getApplication());
        return true;
    }

    private void onSsoLoginSuccess(Boolean isSuccess)
    {
        dismissLoadingOnUiThread();
        ErrorLogHelper.logError(TAG, "goRouteHomePage");
        // Opening the home page is the last step of a successful login.
        UrlOpener.openUrl("cloudlink://hwmeeting/homePage?flag=clearTop");
        UtReporter.getInstance().reportEvent("ut_event_sso_login", null, "0");
    }

    private void onSsoLoginError(Throwable error)
    {
        // An error anywhere in the version chain only logs and hides the loading dialog. There is
        // no navigation and no login event, although the SDK login itself had already succeeded.
        ErrorLogHelper.logWarning(TAG, "handleSsoLoginSuccess error: " + error.toString());
        dismissLoadingOnUiThread();
    }
}
