/*
 * Drives a password change or reset screen. initData pulls the account, token, old password and a
 * login flag from the launching intent's URI; checkPwdRule updates length and complexity
 * indicators; submitNewPassword validates the input and picks a flow. With a known old password it
 * calls changeRegisterPwd2, otherwise resetPassword2 with the token. On success both flows log in
 * with the new password, and on failure they map SDKERR codes to toast strings. Because both flows
 * read the fields filled by initData or setOldPassword, those calls must come before
 * submitNewPassword.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.RegisterPwdParam;
import com.huawei.hwmsdk.model.param.ResetPasswordParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ResetPasswordPresenter extends LoginPresenter {
    /**
     * Used as the log tag throughout and exposed to ResetPasswordLoginCallback through getTag.
     */
    private static final String TAG = "n86";

    /**
     * Same object the superclass receives, kept here with its specific type so the reset-only view
     * methods can be called.
     */
    private ResetPasswordView view;
    private String userName;
    /**
     * Read only by the token-based reset flow in resetPassword.
     */
    private String authToken;
    /**
     * Whether this is empty decides which flow submitNewPassword runs and whether the same-as-old
     * check applies.
     */
    private String oldPassword;
    /**
     * The three negative lookaheads reject text made only of digits, only of ASCII letters, or
     * only of other characters, so at least two classes must be mixed: "12345678", "abcdefgh" and
     * "!!!!" fail, "abc12345" and "abc!" pass. The dot excludes line terminators, so a value
     * containing a newline never matches.
     */
    private String passwordRegex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).*$";
    /**
     * Compiled once per presenter and reused on every checkPwdRule call.
     */
    private Pattern passwordPattern = Pattern.compile(passwordRegex);
    /**
     * Stays false unless the intent sets isLoginResetPwd; after a successful change it selects
     * loginWithAccount2 over the inherited loginWithAccount.
     */
    private boolean loginResetPwd = false;

    public ResetPasswordPresenter(ResetPasswordView resetPasswordView) {
        super(resetPasswordView);
        this.view = resetPasswordView;
    }

    /**
     * Static accessors exist so ResetPasswordLoginCallback can read the private tag and view.
     */
    static String getTag() {
        return TAG;
    }

    static ResetPasswordView getView(ResetPasswordPresenter presenter) {
        return presenter.view;
    }

    /**
     * Each query parameter is read once for the emptiness check and again to store it; an absent
     * or empty parameter is only logged and leaves its field unchanged (null, or false for
     * loginResetPwd).
     */
    public void initData(Intent intent) {
        if (intent == null) {
            ErrorLogHelper.logWarning(TAG, "[initData] empty intent");
            return;
        }

        Uri uri = intent.getData();
        if (uri == null) {
            ErrorLogHelper.logWarning(TAG, "[initData] empty intent data");
            return;
        }

        if (TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "account"))) {
            ErrorLogHelper.logWarning(TAG, "account is empty");
        } else {
            this.userName = UriUtils.getQueryParameter(uri, "account");
        }

        if (TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "token"))) {
            ErrorLogHelper.logError(TAG, "token is empty");
        } else {
            this.authToken = UriUtils.getQueryParameter(uri, "token");
        }

        if (TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "oldPassword"))) {
            ErrorLogHelper.logError(TAG, "oldPassword is empty");
        } else {
            this.oldPassword = UriUtils.getQueryParameter(uri, "oldPassword");
        }

        if (TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "isLoginResetPwd"))) {
            ErrorLogHelper.logError(TAG, "isLoginResetPwd is empty");
        }else {
            // Boolean.parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
            // gives false.
            this.loginResetPwd = Boolean.parseBoolean(UriUtils.getQueryParameter(uri, "isLoginResetPwd"));
        }
    }

    /**
     * Length and complexity are judged separately so that the view can show both indicators at
     * once, and the confirm control is enabled only when both pass.
     */
    public void checkPwdRule(String password) {
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[checkPwdRule] view is null");
            return;
        }

        boolean isLengthValid = false;
        // Both bounds are inclusive: 8 and 32 characters pass, 7 and 33 fail; e.g. "abc12345" has
        // 8 characters and also passes the pattern, so confirm is enabled.
        if (password.length() >= 8 && password.length() <= 32) {
            view.showLengthValid();
            isLengthValid = true;
        } else {
            view.showLengthInvalid();
        }

        boolean isPatternValid = false;
        if (!TextUtils.isEmpty(password) && passwordPattern.matcher(password).matches()) {
            view.showComplexityValid();
            isPatternValid = true;
        } else {
            view.showComplexityInvalid();
        }

        view.setConfirmEnabled(isLengthValid && isPatternValid);
    }

    /**
     * Checks run in order (confirmation mismatch, then equality with the old password), and each
     * shows a toast and returns before any SDK call is made.
     */
    public void submitNewPassword(String newPwd, String confirmPwd) {
        ErrorLogHelper.logError(TAG, "[clickJoinMeetingBtn]");
        if (view == null) {
            ErrorLogHelper.logWarning(TAG, "[clickJoinMeetingBtn] view is null");
            return;
        }

        if (!newPwd.equals(confirmPwd)) {
            ErrorLogHelper.logWarning(TAG, "[clickJoinMeetingBtn] passwords are different.");
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_modify_pwd_confirm_and_new_is_not_equal), 2000);
            return;
        }

        // Only compared when an old password is known; the token reset flow has none to compare
        // against.
        if (!TextUtils.isEmpty(oldPassword) && newPwd.equals(oldPassword)) {
            // 新旧密码相同
            ErrorLogHelper.logWarning(TAG, "[clickJoinMeetingBtn] newPwd is the same as mOldPassword.");
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_new_old_password_same), 2000);
            return;
        }

        view.hideLoading();
        // A non-empty old password selects the change flow; otherwise the token-based
        // resetPassword runs.
        if (!TextUtils.isEmpty(oldPassword)) {
            RegisterPwdParam param = new RegisterPwdParam();
            param.setLoginAccount(userName).setNewLoginPwd(newPwd).setOldLoginPwd(oldPassword);

            PrivateSdkApi.getLoginApi().changeRegisterPwd2(param, new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    UtReporter.getInstance().reportEvent("ut_event_common_change_register_pwd", null, "success");
                    ErrorLogHelper.logError(TAG, "[clickJoinMeetingBtn] change register password success.");
                    // With a null view neither the success toast nor any login happens.
                    if (view != null) {
                        view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_reset_pwd_success), 2000);
                        // loginWithAccount2 first waits for server info and then authenticates
                        // here; otherwise the inherited loginWithAccount is used.
                        if (loginResetPwd) {
                            loginWithAccount2(userName, newPwd);
                        }else {
                            loginWithAccount(userName, newPwd);
                        }
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    UtReporter.getInstance().reportEvent("ut_event_common_change_register_pwd", null, "fail");
                    if (view != null) {
                        view.dismissLoadingDialogSafely();
                        // An HTTP 429 error shows the shared join-error toast instead of a message
                        // from getErrorMessage.
                        if (ServerException.isHttpError429(sdkerr)) {
                            ToastHelper.getInstance().showJoinErrorToast();
                        } else {
                            view.showToast(getErrorMessage(sdkerr), 2000);
                        }
                    }
                }
            });
        } else {
            resetPassword(newPwd);
        }
    }

    /**
     * Starts from the generic failure string and replaces it on the first matching branch. Network
     * and timeout checks come first, so any code they accept never reaches the specific branches.
     * For example, USG_OLD_PWD_WRONG gives the wrong-old-password string, while an unlisted code
     * keeps the generic one.
     */
    private String getErrorMessage(SDKERR sdkerr) {
        String error = AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_reset_password);
        if (NetworkErrorChecker.isNetworkError(sdkerr)) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_network_error);
        } else if (NetworkErrorChecker.isTimeout(sdkerr)) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_reset_password);
        } else if (sdkerr == SDKERR.SDK_LOGIN_TIMEOUT) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_reset_password);
        } else if (sdkerr == SDKERR.USG_INVALID_NEW_PWD_LEN) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_new_password_length_invalid);
        } else if (sdkerr == SDKERR.USG_INVALID_PWD_LEVEL) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_new_password_invalid_complexity);
        } else if (sdkerr == SDKERR.USG_CANNOT_SAME_WITH_HISTROY_PWD) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_modify_pwd_newpwd_same_oldpwd);
        } else if (sdkerr == SDKERR.USG_CANNOT_CONTAIN_ACCOUNT) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_account_in_password);
        } else if (sdkerr == SDKERR.USG_PASSWORD_SECURITY_LOW) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_new_password_is_weak);
        } else if (sdkerr == SDKERR.USG_PWD_TOO_FREQUENTLY) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_mod_pwd_too_frequently);
        } else if (sdkerr == SDKERR.USG_OLD_PWD_WRONG) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_modify_pwd_oldpwd_wrong);
        } else if (sdkerr == SDKERR.USG_REPEAT_CHAR_NUM_TOO_MUCH) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_new_password_three_repeat_char);
        } else if (sdkerr == SDKERR.USG_MANY_SAME_WITH_OLD_PWD) {
            error = AppContextUtils.getContext().getString(R.string.hwmconf_modify_pwd_newpwd_has_too_many_same_cahr_with_oldpwd);
        }
        return error;
    }

    /**
     * Sends the user name, new password and token stored by initData; a field whose parameter was
     * missing is still null here.
     */
    private void resetPassword(String newPwd) {
        ResetPasswordParam param = new ResetPasswordParam();
        param.setUserName(userName);
        param.setNewPassword(newPwd);
        param.setAuthToken(authToken);

        PrivateSdkApi.getLoginApi().resetPassword2(param, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                ErrorLogHelper.logError(TAG, "[clickJoinMeetingBtn] reset password success.");
                // Success always goes to the inherited loginWithAccount, whatever loginResetPwd
                // holds, and shows no success toast here.
                loginWithAccount(userName, newPwd);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                ErrorLogHelper.logWarning(TAG, "[clickJoinMeetingBtn] reset password failed. retCode:" + sdkerr);
                // A 429 shows the join-error toast and closes the loading dialog; every other code
                // goes through notifyResetFailed, which also closes it.
                if (ServerException.isHttpError429(sdkerr)) {
                    ToastHelper.getInstance().showJoinErrorToast();
                    if (view != null) {
                        view.dismissLoadingDialogSafely();
                    }
                } else {
                    notifyResetFailed(sdkerr);
                }
            }
        });
    }

    /**
     * Closes the loading dialog, then picks one outcome: the listed codes each show their own
     * toast, the five codes in relogList call onReloginRequired, and any other code shows the
     * generic reset-failure toast; e.g. USG_INVALID_TOKEN leads to onReloginRequired.
     */
    private void notifyResetFailed(SDKERR sdkerr) {
        ErrorLogHelper.logWarning(TAG, "[clickConfirmBtn] reset password failed. retCode:" + sdkerr);
        JoinConfView joinConfView = view;
        if (joinConfView == null) {
            return;
        }
        joinConfView.dismissLoadingDialogSafely();
        // Rebuilt on each call; only consulted after every specific toast branch has been ruled
        // out.
        List<SDKERR> relogList = new ArrayList<>();
        relogList.add(SDKERR.USG_ERR_PASSWORD);
        relogList.add(SDKERR.USG_USER_NOT_EXIST);
        relogList.add(SDKERR.USG_APPID_AUTH_FAILED);
        relogList.add(SDKERR.USG_INVALID_TOKEN);
        relogList.add(SDKERR.USG_ILLEGAL_REQ);
        if (sdkerr == SDKERR.SDK_LOGIN_TIMEOUT) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_time_out_reset_password), 2000);
        } else if (sdkerr == SDKERR.USG_AUTO_USER_NOT_ALLOW_MOD_PWD) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_not_allow_modify_pwd), 2000);
        } else if (sdkerr == SDKERR.USG_PASSWORD_SECURITY_LOW) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_new_password_is_weak), 2000);
        } else if (sdkerr == SDKERR.USG_INVALID_NEW_PWD_LEN) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_new_password_length_invalid), 2000);
        } else if (sdkerr == SDKERR.USG_INVALID_PWD_LEVEL) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_new_password_invalid_complexity), 2000);
        } else if (sdkerr == SDKERR.USG_CANNOT_SAME_WITH_HISTROY_PWD) {
            // This code maps to a history-password string here but to a different string in
            // getErrorMessage for the change flow.
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_new_password_same_with_history), 2000);
        } else if (sdkerr == SDKERR.USG_CANNOT_CONTAIN_ACCOUNT) {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_account_in_password), 2000);
        } else if (relogList.contains(sdkerr)) {
            view.onReloginRequired();
        } else {
            view.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_request_failed_reset_password), 2000);
        }
    }

    /**
     * A non-empty value switches submitNewPassword to the change flow and turns on the same-as-old
     * check.
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    /**
     * 调用sdk登录
     *
     * @param account  用户名
     * @param password 用户密码
     */
    public void loginWithAccount2(String account, String password) {
        // The Activity is required because its Application is needed to build the server-info
        // observable.
        if (view == null || view.getActivity() == null) {
            ErrorLogHelper.logWarning(TAG, "mResetPasswordView is null");
            return;
        }

        // The account goes through ActivityNavigator.mask before it is logged.
        ErrorLogHelper.logError(TAG, "login account: " + ActivityNavigator.mask(account));

        // The password login starts only after the observable emits, and the emitted Boolean is
        // passed on to loginWithPassword2; an error is only logged.
        ServerInfoManager.getInstance().createServerInfoObservable(view.getActivity().getApplication())
                .subscribe(aBoolean -> loginWithPassword2(account, password, aBoolean), ResetPasswordPresenter::logLoginError);
    }

    /**
     * Static, so it serves as a method reference that does not capture the presenter.
     */
    private static void logLoginError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "password login error:" + throwable.toString());
    }

    /**
     * 密码登录
     *
     * @param account   账号
     * @param password  密码
     */
    private void loginWithPassword2(String account, String password, Boolean aBoolean) {
        // The new password from the change flow becomes the login credential.
        AccountAuthInfo authInfo = new AccountAuthInfo();
        authInfo.setAccount(account);
        authInfo.setPassword(password);
        // Set before the SDK call. ResetPasswordLoginCallback clears it on both success and failure.
        LoginStatusHolder.setPending(true);

        // The login result goes to ResetPasswordLoginCallback, which receives this presenter.
        SiteConfig.getLoginApi().authByAccount(authInfo, new ResetPasswordLoginCallback(this));
    }
}
