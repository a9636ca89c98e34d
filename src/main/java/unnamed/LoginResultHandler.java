/*
 * Turns the outcome of an SDK login call into log lines and EventBus events. On failure it logs
 * the code and posts a ShareErrorWrapper. Token-type errors then get a sticky TokenInvalidEvent.
 * For any other code it queries the stored login records and maps the code to an event only when
 * the chosen record is marked auto-login. On success it publishes the site domain, releases two
 * service instances from ServiceLocator2, sets the login state and records completion through
 * LoginInfoCache. Both intercept methods end up returning false.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.AuthTypePrivate;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import java.util.List;
import org.greenrobot.eventbus.EventBus;

public class LoginResultHandler extends BaseSdkCallback {
    private static final String TAG = LoginResultHandler.class.getSimpleName();

    public LoginResultHandler(Application app, SdkCallback callback) {
        super(app, callback);
    }

    public LoginResultHandler(Application app, SdkCallbackWithErrorData callback) {
        super(app, callback);
    }

    /**
     * Casts the failure payload to LoginPrivateResultInfo and hands it to handleLoginError. That
     * method's default here uses only the error code, but subclasses can override it.
     */
    @Override
    protected void handleFailedWithData(SDKERR errorCode, Object loginResultInfo) {
        handleLoginError(errorCode, (LoginPrivateResultInfo) loginResultInfo);
    }

    /**
     * Runs the full failure handling before returning false.
     */
    @Override
    public boolean interceptFailed(SDKERR errorCode) {
        handleLoginFailed(errorCode);
        return false;
    }

    @Override
    public boolean interceptSuccess(Object info) {
        // Casts the payload and delegates. handleLoginSuccess returns false on every path, so this
        // method does too.
        return handleLoginSuccess((LoginPrivateResultInfo) info);
    }

    protected void handleLoginError(SDKERR errorCode, LoginPrivateResultInfo loginResultInfo) {
        handleLoginFailed(errorCode);
    }

    /**
     * Order per failure: an error log, a non-sticky ShareErrorWrapper carrying the code, then
     * dispatchLoginFailure.
     */
    private static void handleLoginFailed(SDKERR errorCode) {
        ErrorLogHelper.logError(TAG, " handleLoginFailed errorCode: " + errorCode);
        EventBus.getDefault().post(new ShareErrorWrapper(errorCode));
        dispatchLoginFailure(errorCode);
    }

    /**
     * Token-invalid codes stop here with a sticky TokenInvalidEvent whose tip comes from
     * TokenInvalidEvent.buildTip. Every other code continues in the callbacks of the login record
     * query. A query error is only logged as a warning.
     */
    public static void dispatchLoginFailure(SDKERR errorCode) {
        if (isTokenInvalidError(errorCode)) {
            String tip = TokenInvalidEvent.buildTip(errorCode);
            EventBus.getDefault().postSticky(new TokenInvalidEvent(tip));
            return;
        }

        LoginSettingImpl.getInstance(AppContextUtils.getApplication())
                .queryAllLoginRecord()
                .subscribe((List<LoginInfo> loginRecords) -> handleLoginFailedRecords(errorCode, loginRecords),
                        LoginResultHandler::logQueryError);
    }

    /**
     * Posts nothing when there are no records or when the chosen record is not auto-login. The
     * branches are checked in order and the first match wins. Most outcomes are sticky, so
     * EventBus keeps them for subscribers that register later.
     */
    private static void handleLoginFailedRecords(SDKERR errorCode, List<LoginInfo> loginInfoList) {
        LoginInfo autoLoginInfo = findAutoLoginRecord(loginInfoList);
        if (autoLoginInfo == null) {
            return;
        }

        ErrorLogHelper.logError(TAG, "[handleLoginFailed] is auto login:" + autoLoginInfo.isAutoLogin());
        if (!autoLoginInfo.isAutoLogin()) {
            // 非自动登录不需要处理
            return;
        }

        if (errorCode == SDKERR.SDK_LOGIN_CA_VERIFY_FAILED) {
            EventBus.getDefault().postSticky(new CaInvalidEvent());
        } else if (errorCode == SDKERR.USG_APPID_ACCOUNT_DISABLED) {
            EventBus.getDefault().postSticky(new NameHolder("disable"));
        } else if (errorCode == SDKERR.USG_ERR_PASSWORD ||
                errorCode == SDKERR.USG_USER_NOT_EXIST ||
                errorCode == SDKERR.USG_APPID_AUTH_FAILED) {
            EventBus.getDefault().postSticky(new AccountOrPasswordErrorEvent(true));
        } else if (errorCode == SDKERR.USG_INVALID_TOKEN ||
                errorCode == SDKERR.USG_ILLEGAL_REQ) {
            EventBus.getDefault().postSticky(new TokenInvalidEvent(""));
        } else if (errorCode == SDKERR.SDK_LOGIN_ACCOUNT_LOCKED || errorCode == SDKERR.USG_USER_LOCKED) {
            EventBus.getDefault().postSticky(new AccountLockedEvent(true));
        } else if (errorCode != SDKERR.SDK_LOGIN_TIMEOUT) {
            EventBus.getDefault().post(
                    new OperationResult2("", FeedbackType.QUICK_FEEDBACK_LOGIN_FAIL, "",
                            errorCode));
        }
    }

    private static void logQueryError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Returns false in every case, including null input. A non-empty site domain is posted sticky
     * as ValueHolder2; an empty one is only logged. A first login with the private account auth
     * type stops after the site-domain step, so it skips the releases, the state change and the
     * cache update.
     */
    public boolean handleLoginSuccess(LoginPrivateResultInfo loginResultInfo) {
        if (loginResultInfo == null) {
            ErrorLogHelper.logWarning(TAG, "loginResultInfo is null");
            return false;
        }

        String siteDomain = loginResultInfo.getSiteDomain();
        if (!TextUtils.isEmpty(siteDomain)) {
            EventBus.getDefault().postSticky(new ValueHolder2(siteDomain));
        } else {
            ErrorLogHelper.logError(TAG, "siteDomain is empty, site hasn't change");
        }

        if (loginResultInfo.getAuthType() == AuthTypePrivate.AUTH_ACCOUNT_PRIVATE &&
                loginResultInfo.getIsFirstLogin()) {
            return false;
        }

        // The refresh token is logged only after masking by StringHelper.maskGeneric.
        ErrorLogHelper.logError(TAG, " login onSuccess " +
                StringHelper.maskGeneric(loginResultInfo.getRefreshToken()));
        ServiceLocator2.getInstance().release(PrivateDbApiImpl.class);
        LoginStatusHolder.setLoginStatus(LoginInfoModel.LoginState2.LOGIN_SUCCESS);
        ErrorLogHelper.logError(TAG, "<registerServerCollectLog> release TupLogin.class");
        ServiceLocator2.getInstance().release(TupLoginApiImpl.class);

        String uuid = loginResultInfo.getUuid();
        boolean isFreeUser = loginResultInfo.getIsFreeUser();
        // Writes the uuid and free-user flag asynchronously. Success only logs, an error is logged
        // as a warning, and neither affects the false return value.
        LoginInfoCache.getInstance(application).updateLoginCompletedAsync(uuid, isFreeUser)
                .subscribe(LoginResultHandler::onLoginCompleted, LoginResultHandler::logLoginCompletedError);
        return false;
    }

    private static void onLoginCompleted(Boolean isSuccess) {
        ErrorLogHelper.logError(TAG, "updateLoginCompletedResult");
    }

    private static void logLoginCompletedError(Throwable e) {
        ErrorLogHelper.logWarning(TAG, e.toString());
    }

    /**
     * Seven codes count as token problems. dispatchLoginFailure handles them without looking up
     * login records.
     */
    private static boolean isTokenInvalidError(SDKERR errorCode) {
        return errorCode == SDKERR.USG_TOKEN_IS_CRATER_BY_OTHERSITE ||
                errorCode == SDKERR.USG_ILLEGAL_REQ ||
                errorCode == SDKERR.USG_TOKEN_IS_INVAILD_BY_KICKOFF ||
                errorCode == SDKERR.USG_INVALID_TOKEN ||
                errorCode == SDKERR.SDK_LOGIN_E_ERR_JWTTOKEN_OUT_OF_DATE ||
                errorCode == SDKERR.SDK_LOGIN_E_ERR_SWITCH_SINK_MODE ||
                errorCode == SDKERR.SDK_LOGIN_E_ERR_SWITCH_CLOUD_MODE;
    }

    /**
     * Picks the first record flagged auto-login. If none is flagged, it falls back to the last
     * record. A null or empty list gives null. Flags [false, true, true] choose index 1. Flags
     * [false, false] also choose index 1, the last record, whose false flag then makes
     * handleLoginFailedRecords return early.
     */
    private static LoginInfo findAutoLoginRecord(List<LoginInfo> loginInfoList) {
        LoginInfo autoLoginInfo = null;
        if (loginInfoList != null && loginInfoList.size() > 0) {
            for (int i = 0; i < loginInfoList.size(); i++) {
                if (loginInfoList.get(i).isAutoLogin()) {
                    autoLoginInfo = loginInfoList.get(i);
                    break;
                }
            }
            if ((autoLoginInfo == null) && (loginInfoList.size() >= 1)) {
                autoLoginInfo = loginInfoList.get(loginInfoList.size() - 1);
            }
        }
        return autoLoginInfo;
    }
}
