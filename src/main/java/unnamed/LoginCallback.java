/*
 * Receives the result of an account-and-password authentication. On success it passes the
 * credentials and result back to LoginPresenter; on failure it shows a mapped error text on the
 * presenter's login view.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

class LoginCallback implements SdkCallback<LoginPrivateResultInfo> {

    final LoginPresenter presenter;

    final String account;

    final String password;

    LoginCallback(LoginPresenter presenter, String loginAccount, String loginPassword) {
        this.presenter = presenter;
        account = loginAccount;
        password = loginPassword;
    }

    @Override
    public void onSuccess(LoginPrivateResultInfo result) {
        ErrorLogHelper.logError(LoginPresenter.getLogTag(), "<login> loginCallback onSuccess.");
        // This runs on whichever thread delivers the callback. Only the failure path below is
        // posted to the main thread.
        LoginPresenter.dispatchLoginSuccess(presenter, account, password, result);
    }

    @Override
    public void onFailed(SDKERR errorCode) {
        ErrorLogHelper.logWarning(LoginPresenter.getLogTag(), "<login> loginCallback onFailure, errorCode = " + errorCode);
        MainThreadHandler.getInstance().post(() -> notifyLoginFailed(errorCode));
    }

    private void notifyLoginFailed(SDKERR errorCode) {
        // All UI work is skipped when the view is gone. The loading dialog and the login loading
        // state are cleared before the error is shown.
        if (LoginPresenter.getLoginView(presenter) != null) {
            LoginPresenter.getLoginView(presenter).dismissLoadingDialogSafely();
            LoginPresenter.dismissLoginLoading(presenter);
            LoginPresenter.getLoginView(presenter).onError(errorCode, presenter.getLoginErrorTip(errorCode));
        }
    }
}
