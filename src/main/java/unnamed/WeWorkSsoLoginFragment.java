/*
 * Drives single sign-on login and conference joining from a link, reading conf_id, enter_code,
 * domain and nonce from its query parameters. onLoginResult(true) compares the link domain with
 * the current login: a match joins at once, otherwise auth is refreshed, the first-login page
 * opens and a sticky LogoutEvent restarts login. onLoginResult(false) and
 * startJoinConfOnFirstLogin load server info, then log in by nonce when one is given, or else
 * query the domain's SSO schema config, register with WeWorkManager, fetch a code and exchange it
 * through authBySso. Successes open the home page and start the join; failures cancel or fail the
 * join callback, which is null-checked before every use.
 */
package unnamed;

import android.text.TextUtils;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AuthServerType;
import com.huawei.hwmsdk.enums.LoginClientType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.NonceAuthInfo;
import com.huawei.hwmsdk.model.result.SSOAuthInfo;
import com.huawei.hwmsdk.model.result.SSOSchemaConfigResult;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 企业微信登录
 */
public final class WeWorkSsoLoginFragment extends JoinConfBase {
    public static final Companion Companion = new Companion();

    /**
     * Simple class name; getTag exposes it so ThrowableConsumer logs under the same tag as this
     * fragment.
     */
    private static final String TAG = WeWorkSsoLoginFragment.class.getSimpleName();

    /**
     * Reports the schema-config query outcome with the domain and the numeric SDK error value;
     * querySsoSchemaConfig passes SDKERR_SUCCESS on success and the real error on failure. A null
     * errorCode sends nothing.
     */
    private void reportEnterpriseLoginEvent(String domain, SDKERR errorCode) {
        if (errorCode != null) {
            UtReporter.getInstance().reportEvent("ut_event_enterprise_info",
                            null,
                            domain,
                            String.valueOf(errorCode.getValue()));
        }
    }

    /**
     * Reports a login outcome under the given event name with the numeric error value, a fixed "1"
     * and the domain; the nonce path passes a null domain, the SSO path passes the link domain. A
     * null errorCode sends nothing.
     */
    private void reportSsoLoginEvent(String utEvent, SDKERR errorCode, String domain) {
        if (errorCode != null) {
            UtReporter.getInstance().reportEvent(utEvent,
                            null,
                            String.valueOf(errorCode.getValue()),
                            "1",
                            domain);
        }
    }

    @Override
    public String getLogTag() {
        String tag = TAG;
        Intrinsics.checkNotNullExpressionValue(tag, "TAG");
        return tag;
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onLoginResult(boolean success) {
        onWeWorkLoginResult(success);
    }

    /**
     * The conference id goes in as the conference id and the enter code as the sample.
     */
    @Override
    public void doJoinConf() {
        String queryParam = getQueryParam("conf_id");
        String queryParam2 = getQueryParam("enter_code");
        RandomSampleInfo randomSampleInfo = new RandomSampleInfo();
        randomSampleInfo.setConfId(queryParam);
        randomSampleInfo.setSample(queryParam2);
        // The join's outcome goes to the same join callback that the login steps cancel or fail.
        new LinkJoinConfAction(randomSampleInfo, getJoinCallback()).join();
    }

    /**
     * Joins directly only when the link's domain equals the domain of the current login. A
     * different domain logs out and restarts the login. A null domain, or one that is blank,
     * cancels the join.
     */
    private void checkDomainAndJoinConf() {
        String queryParam = getQueryParam("domain");
        if (queryParam != null && !StringsKt.isBlank(queryParam)) {
            // The current login state is read synchronously from the SDK; its auth domain is what
            // the link domain is compared against.
            LoginStateInfo loginState = NativeSDK.getLoginApi().getLoginStateInfo();
            // areEqual is null-safe and uses String.equals, so a null auth domain, or one that
            // differs only in letter case, counts as different and leads to relogin rather than a
            // join.
            boolean isSameDomain = Intrinsics.areEqual(queryParam, loginState.getAuthDomain());
            ErrorLogHelper.logWarning(TAG,
                    "isSameDomain:" + isSameDomain + ", uri domain:" + queryParam + ", getAuthDomain:" + loginState.getAuthDomain());
            if (isSameDomain) {
                startJoinConfAction();
            } else {
                doOnWeWorkSsoReLogin();
            }
            return;
        }
        ErrorLogHelper.logWarning(TAG, "checkDomainAndJoinConf failed, domain is empty!");
        CancelCallback joinCallback = getJoinCallback();
        if (joinCallback != null) {
            joinCallback.onCancel();
        }
    }

    /**
     * Nonce takes priority over SSO. TextUtils.isEmpty rejects only null and the empty string, so
     * a whitespace-only nonce still goes to doNonceLogin, while the domain checks use isBlank and
     * reject such values.
     */
    private void handleNonceOrSsoLogin() {
        String queryParam = getQueryParam("nonce");
        if (TextUtils.isEmpty(queryParam)) {
            querySsoSchemaConfig();
        } else {
            doNonceLogin(queryParam);
        }
    }

    /**
     * Logs out before switching domains. On success the first-login page opens and login resumes
     * once LogoutEvent arrives. On failure the join callback gets the SDK error.
     */
    private void doOnWeWorkSsoReLogin() {
        SiteConfig.getLoginApi().refreshAuth(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(TAG, "doOnWeWorkSSOReLogin logout success.");
                // Login is not restarted here; openFirstLoginPage defers that until the
                // LogoutEvent arrives.
                WeWorkSsoLoginFragment.this.openFirstLoginPage();
            }

            @Override
            public void onFailed(SDKERR retCode) {
                Intrinsics.checkNotNullParameter(retCode, "retCode");
                ErrorLogHelper.logError(TAG, "doOnWeWorkSSOReLogin logout failure." + retCode);
                FailureCallback joinCallback = WeWorkSsoLoginFragment.this.getJoinCallback();
                if (joinCallback != null) {
                    // This path reports the SDK error code and description, whereas a missing
                    // domain only cancels.
                    joinCallback.onFailed(retCode.getValue(), retCode.getDescription());
                }
            }
        });
    }

    private void openFirstLoginPage() {
        // Opening the page before registering still catches the event, because EventBus hands any
        // held sticky event to a subscriber when it registers.
        UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop");
        // Waits for the logout state once, then restarts the login flow. The sticky LogoutEvent was
        // posted before the logout reported success, so it is taken and removed here.
        Object obj = new Object() {
            @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
            public final void subscriberLogoutState(LogoutEvent state) {
                Intrinsics.checkNotNullParameter(state, "state");
                ErrorLogHelper.logError(TAG, "subscriberUpgradeState LogoutEvent.");
                EventBus.getDefault().removeStickyEvent(state);
                EventBus.getDefault().unregister(this);
                // Restarts from the server-info step, so the nonce-or-SSO choice is made again;
                // without a nonce, the link's domain drives a fresh SSO login.
                WeWorkSsoLoginFragment.this.onWeWorkSsoLoginAndJoinConf();
            }
        };
        // ThreadMode.MAIN runs the handler on the main thread; the anonymous subscriber keeps a
        // reference to this fragment until it unregisters itself in that handler.
        EventBus.getDefault().register(obj);
    }

    @Override
    public void startJoinConfOnFirstLogin() {
        onWeWorkLoginResult(false);
    }

    /**
     * Exchanges the link's nonce for a login through authByNonce; a successful login ends by
     * starting the join, a failed one ends by cancelling it and clearing the login flag.
     */
    private void doNonceLogin(String str) {
        ErrorLogHelper.logError(TAG, "doNonceLogin start");

        NonceAuthInfo nonceAuthInfo = new NonceAuthInfo();
        nonceAuthInfo.setNonce(str);
        SiteConfig.getLoginApi().authByNonce(nonceAuthInfo, new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
                UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");

                reportSsoLoginEvent("ut_event_nonce_login", SDKERR.SDKERR_SUCCESS, null);
                LoginStatusHolder.setWeworkLogin(true);
                WeWorkSsoLoginFragment.this.startJoinConfAction();
            }

            @Override
            public void onFailed(SDKERR error) {
                Intrinsics.checkNotNullParameter(error, "error");
                ErrorLogHelper.logWarning(TAG, "doNonceLogin failed " + error);
                // Errors that isHttpError429 matches get the join-error toast from ToastHelper;
                // every other error gets the generic login-error string.
                if (ServerException.isHttpError429(error)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                } else {
                    JoinConfBase joinConfBase = WeWorkSsoLoginFragment.this;
                    String string = AppContextUtils.getContext().getString(R.string.hwmconf_login_err_general);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    joinConfBase.showToast(string);
                }

                // The join is cancelled rather than failed, so the join callback never receives
                // this SDK error value; it appears only in the log and the report.
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin");
                reportSsoLoginEvent("ut_event_nonce_login", error, null);
                CancelCallback joinCallback = WeWorkSsoLoginFragment.this.getJoinCallback();
                if (joinCallback != null) {
                    joinCallback.onCancel();
                }
                LoginStatusHolder.setWeworkLogin(false);
            }
        });
        // Runs once authByNonce returns, whichever callback fires, so auto-login is switched off
        // whatever the outcome; only the SSO path sets it back to true.
        PreferenceUtil.putBoolean("mjet_preferences",
                "is_auto_login",
                false,
                AppContextUtils.getApplication().getApplicationContext());
    }

    /**
     * Exchanges the WeWork code for a login on the given domain. A null or blank code cancels the join and sends nothing.
     */
    private void doWeWorkSsoLogin(String code, String domain) {
        if (code == null || StringsKt.isBlank(code)) {
            ErrorLogHelper.logWarning(TAG, "subscribe weWork code is empty!");
            CancelCallback joinCallback = getJoinCallback();
            if (joinCallback != null) {
                joinCallback.onCancel();
                return;
            }
            return;
        }
        SSOAuthInfo ssoAuthInfo = new SSOAuthInfo();
        ssoAuthInfo.setDomain(domain);
        ssoAuthInfo.setCode(code);
        // Client type uses the same tablet check as ThirdPartyAuthInfo: the pad client on tablets,
        // the mobile client otherwise.
        ssoAuthInfo.setAuthServerType(AuthServerType.AUTH_SERVER_TYPE_ENTERPRISE_WECHAT);
        ssoAuthInfo.setClientType(DisplayUtils.isTablet(AppContextUtils.getApplication()) ?
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_PAD :
                LoginClientType.LOGINLOGIC_E_CLOUDLINK_MOBILE);
        SiteConfig.getLoginApi().authBySso(ssoAuthInfo, new SdkCallbackWithErrorData<LoginPrivateResultInfo, LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
                ErrorLogHelper.logError(TAG, "<weWorkSsoLogin> loginCallback onSuccess.");
                LoginStatusHolder.setWeworkLogin(true);
                // Turns auto-login on, the counterpart of doNonceLogin turning it off.
                PreferenceUtil.putBoolean("mjet_preferences",
                        "is_auto_login",
                        true,
                        AppContextUtils.getApplication());
                UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
                reportSsoLoginEvent("ut_event_sso_login", SDKERR.SDKERR_SUCCESS, domain);
                WeWorkSsoLoginFragment.this.startJoinConfAction();
            }

            @Override
            public void onFailed(SDKERR error, LoginPrivateResultInfo result) {
                Intrinsics.checkNotNullParameter(error, "error");
                ErrorLogHelper.logWarning(TAG,
                        "<weWorkSsoLogin> loginCallback onFailure, errorCode = "
                                + error);

                LoginStatusHolder.setWeworkLogin(false);

                // The server-mapped message for this error is preferred; when ErrorCodeMessages
                // gives null or empty, the generic failed string replaces it, which is why the
                // checkNotNull below holds.
                String errorMessage = ErrorCodeMessages.getErrorMessage(error);
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = AppContextUtils.getContext().getString(R.string.hwmconf_wxwork_login_failed);
                }
                JoinConfBase joinConfBase = WeWorkSsoLoginFragment.this;
                Intrinsics.checkNotNull(errorMessage);
                joinConfBase.showToast(errorMessage);

                // As on nonce failure, the join is cancelled instead of failed, and the report is
                // sent last with the domain.
                CancelCallback joinCallback = WeWorkSsoLoginFragment.this.getJoinCallback();
                if (joinCallback != null) {
                    joinCallback.onCancel();
                }
                reportSsoLoginEvent("ut_event_sso_login", error, domain);
            }
        });
    }

    /**
     * true compares domains and may join at once; false runs the full login first. Example:
     * onLoginResult(true) with a link domain equal to the auth domain joins without any new login.
     */
    private void onWeWorkLoginResult(boolean isPageNavigationEnabled) {
        if (isPageNavigationEnabled) {
            checkDomainAndJoinConf();
        } else {
            onWeWorkSsoLoginAndJoinConf();
        }
    }

    private void onWeWorkSsoLoginAndJoinConf() {
        ErrorLogHelper.logError(TAG, "onWeWorkSSOLoginAndJoinConf.");
        // Server info is loaded on UtReporter's sub-thread scheduler with no observeOn, so the
        // login steps run on whichever thread emits. Login proceeds for every emitted value, true
        // or false; errors go to ThrowableConsumer, which logs them.
        ServerInfoManager.getInstance().createServerInfoObservable(AppContextUtils.getApplication()).
                subscribeOn(UtReporter.getInstance().getSubThreadSchedule()).
                subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        handleNonceOrSsoLogin();
                    }
                }, ThrowableConsumer.INSTANCE);
    }

    private void querySsoSchemaConfig() {
        // Same domain rule as checkDomainAndJoinConf: a null or blank domain cancels the join
        // without any query.
        String queryParam = getQueryParam("domain");
        if (queryParam != null && !StringsKt.isBlank(queryParam)) {
            PrivateSdkApi.getLoginApi().querySSOSchemaConfig2(queryParam, new SdkCallback<SSOSchemaConfigResult>() {
                @Override
                public void onSuccess(SSOSchemaConfigResult result) {
                    ErrorLogHelper.logError(TAG,
                            "querySSOSchemaConfig onSuccess, Schema:"
                                    + StringHelper.maskGeneric(result != null ? result.getAndroiodWechatSchemaUrl() : null) + " appId:"
                                    + StringHelper.maskGeneric(result != null ? result.getAppId() : null) + " agentId:"
                                    + StringHelper.maskGeneric(result != null ? result.getAgentId() : null));
                    WeWorkSsoLoginFragment.this.registerToWeWork(result, queryParam);
                    // The success report is sent after registration is attempted, so it reflects
                    // only the config query, not the later code fetch or login.
                    WeWorkSsoLoginFragment.this.reportEnterpriseLoginEvent(queryParam, SDKERR.SDKERR_SUCCESS);
                }

                @Override
                public void onFailed(SDKERR error) {
                    Intrinsics.checkNotNullParameter(error, "error");
                    ErrorLogHelper.logWarning(TAG, "querySSOSchemaConfig failed:" + error);
                    FailureCallback joinCallback = WeWorkSsoLoginFragment.this.getJoinCallback();
                    if (joinCallback != null) {
                        // Query failure fails the join callback with the SDK error value and
                        // description, unlike the empty-domain cancel.
                        joinCallback.onFailed(error.getValue(), error.getDescription());
                    }
                    WeWorkSsoLoginFragment.this.reportEnterpriseLoginEvent(queryParam, error);
                }
            });
            return;
        }
        ErrorLogHelper.logWarning(TAG, "querySSOSchemaConfig failed, domain is empty!");
        CancelCallback joinCallback = getJoinCallback();
        if (joinCallback != null) {
            joinCallback.onCancel();
        }
    }

    /**
     * Registers using the config's schema URL, and only when that returns true builds a
     * SessionInfo2 holding the schema URL as summary, the agent id as description and the app id
     * as name, each null mapped to empty. WeWorkManager then queries a code, which goes to
     * doWeWorkSsoLogin with the same domain used to fetch the config. A false registration or a
     * failed code query fails the join callback with ERR_FAIL's ordinal and the generic failed
     * string.
     */
    private void registerToWeWork(SSOSchemaConfigResult result, String domain) {
        WeWorkManager weWorkManager = WeWorkManager.INSTANCE;

        if (weWorkManager.registerToWeWork(result != null ? result.getAndroiodWechatSchemaUrl() : null)) {

            SessionInfo2 authInfo = new SessionInfo2();
            String schemaUrl = result != null ? result.getAndroiodWechatSchemaUrl() : null;
            String emptyValue = "";

            authInfo.setSummary(schemaUrl == null ? emptyValue : schemaUrl);
            String agentId = result != null ? result.getAgentId() : null;
            authInfo.setDescription(agentId == null ? emptyValue : agentId);
            String appId = result != null ? result.getAppId() : null;
            authInfo.setName(appId == null ? emptyValue : appId);

            weWorkManager.queryWeWorkCode(authInfo, new AuthCodeCallback() {

                @Override
                public void onSuccess(String code) {
                    ErrorLogHelper.logError(TAG, "queryWeWorkCode onSuccess, code:" + StringHelper.maskGeneric(code));
                    WeWorkSsoLoginFragment.this.doWeWorkSsoLogin(code, domain);
                }

                @Override
                public void onFailure(int number) {
                    // The numeric errCode reaches only the log; the join callback always gets
                    // ERR_FAIL's ordinal and the generic failed string instead.
                    ErrorLogHelper.logError(TAG, "queryWeWorkCode onFailed, errCode:" + number);
                    FailureCallback joinCallback = WeWorkSsoLoginFragment.this.getJoinCallback();
                    if (joinCallback != null) {
                        // ordinal() follows LoginResult's declaration order, so reordering that
                        // enum changes the number the callback receives.
                        joinCallback.onFailed(LoginResult.ERR_FAIL.ordinal(),
                                AppContextUtils.getContext().getString(R.string.hwmconf_wxwork_login_failed));
                    }
                }
            });
        } else {
            ErrorLogHelper.logWarning(TAG, "registerToWeWork failed!");
            FailureCallback joinCallback = getJoinCallback();
            if (joinCallback != null) {
                joinCallback.onFailed(LoginResult.ERR_FAIL.ordinal(),
                        AppContextUtils.getContext().getString(R.string.hwmconf_wxwork_login_failed));
            }
        }
    }

    /**
     * Has no members; the static Companion field holds its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
