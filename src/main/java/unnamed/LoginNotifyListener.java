/*
 * Turns SDK login notifications into app-side effects, logging each one first. Deprecated-SDK
 * results are stored on the ConfUIConfig singleton and then announced with a sticky EventBus post.
 * A kick-out clears the foreground state and posts sticky events, unless LoginStatusHolder reports
 * a pending state. A corp-info notice refreshes SiteConfig, leaves the conference when a user is
 * deleted, posts the notice only while logged in, and clears the silent flag after that post.
 */
package unnamed;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserCorpInfoNotifyType;
import com.huawei.hwmsdk.model.result.DeprecatedSDKCheckResult;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import org.greenrobot.eventbus.EventBus;

/**
 * 登录通知回调类
 */
public class LoginNotifyListener extends LoginNotifyCallback {
    private static final String TAG = "qh2";

    /**
     * Gives the same tag as TAG; the leaveConf callbacks below log through it.
     */
    static String getTag() {
        return TAG;
    }

    @Override
    public void onDeprecatedSDKCheckNotify(SDKERR sdkerr, DeprecatedSDKCheckResult deprecatedSDKCheckResult) {
        ErrorLogHelper.logInfo(TAG, "onDeprecatedSDKCheckNotify {policy: " + deprecatedSDKCheckResult.getPolicy()
                + ", frequency: " + deprecatedSDKCheckResult.getFrequency()
                + ", descriptionZh: " + deprecatedSDKCheckResult.getDescriptionZh()
                + ", descriptionEn: " + deprecatedSDKCheckResult.getDescriptionEn() + "}");
        // The model is stored before the notification is posted, so a subscriber reacting to
        // DeprecatedSdkHintNotify can already read it from ConfUIConfig.
        ConfUIConfig.getInstance().setBreakoutManager(new DeprecatedSdkHintModel(deprecatedSDKCheckResult));
        EventBus.getDefault().postSticky(new DeprecatedSdkHintNotify());
    }

    /**
     * @param reason 被踢原因
     * @param reasonDes 被踢原因描述
     */
    @Override
    public void onKickoutNotify(KickoutReason reason, String reasonDes) {
        ErrorLogHelper.logInfo(TAG, "onKickout reason: " + reason + " reasonDesc: " + reasonDes);
        // While a pending state is set, the kick-out is only logged: foreground state and events
        // stay untouched.
        if (LoginStatusHolder.isPending()) {
            ErrorLogHelper.logInfo(TAG, "isChangePwdReLogin true");
            return;
        }
        ForegroundServiceManager.setForegroundState(AppContextUtils.getApplication(), false);

        // Both posts are sticky, so subscribers that register later still receive the kick-out and
        // the disabled state.
        EventBus.getDefault().postSticky(new Event("onKickOut", reason));
        EnabledHolder2 enabledHolder2 = new EnabledHolder2(false);
        EventBus.getDefault().postSticky(enabledHolder2);
    }

    @Override
    public void onLoginInvalidNotify(SDKERR result, String message) {
        ErrorLogHelper.logInfo(TAG, " onLoginErrorNotify result: " + result);
        LoginResultHandler.dispatchLoginFailure(result);
    }

    /**
     * @param result                  结果
     * @param userCorpInfoNotifyType 账号通知类型
     */
    @Override
    public void onUserCorpInfoNotify(SDKERR result, UserCorpInfoNotifyType userCorpInfoNotifyType) {
        ErrorLogHelper.logInfo(TAG, " onUserCorpInfoNotify: " + result + " userCorpInfoNotifyType: " + userCorpInfoNotifyType);
        // The refresh runs on every notification, whatever the result or type.
        if (null != SiteConfig.getInstance()) {
            SiteConfig.getInstance().refresh();
        }
        if (result == SDKERR.SDKERR_SUCCESS && userCorpInfoNotifyType == UserCorpInfoNotifyType.USER_DELETE) {
            // Leaving is started without waiting; success and failure are only logged, and
            // handling continues at once.
            UiSdkInitializer.getOpenApi(SiteConfig.getApplication()).leaveConf(new FailureCallback<Integer>() {
                @Override
                public void onFailed(int failCode, String description) {
                    ErrorLogHelper.logInfo(getTag(), "onUserCorpInfoNotify leaveConf onFailed:" + failCode);
                }

                @Override
                public void onSuccess(Integer success) {
                    ErrorLogHelper.logInfo(getTag(), "onUserCorpInfoNotify leaveConf onSuccess");
                }

            });
        }
        LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
        // Without state info, no corp-info event is posted and the silent flag is left as it is.
        if(loginStateInfo == null){
            ErrorLogHelper.logError(TAG, "loginStateInfo is null");
            return;
        }
        // The event needs both a logged-in state and a successful result, and it carries the
        // current silent flag; otherwise only a log line is written.
        if (loginStateInfo.getLoginState() == LoginState.LOGIN_STATUS_LOGINED && result == SDKERR.SDKERR_SUCCESS) {
            CorpInfoNotifyParam corpInfoNotifyParam = new CorpInfoNotifyParam(LoginStatusHolder.isSilent(),
                    userCorpInfoNotifyType);
            EventBus.getDefault().post(corpInfoNotifyParam);
        } else {
            ErrorLogHelper.logInfo(TAG, "log out");
        }

        // The flag is cleared only after the event above has been posted, so that event still
        // carries true.
        if (userCorpInfoNotifyType == UserCorpInfoNotifyType.USER_JOIN_THE_CORP && LoginStatusHolder.isSilent()) {
            LoginStatusHolder.setSilent(false);
        }
    }

}
