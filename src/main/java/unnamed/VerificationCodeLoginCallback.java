package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

/**
 * the verification code login callback
 */
class VerificationCodeLoginCallback implements SdkCallback<LoginPrivateResultInfo> {
    /**
     * Strong reference to the presenter that started the login.
     */
    final VerificationCodePresenter presenter;

    /**
     * Create a login callback for the given presenter.
     *
     * @param presenter the presenter
     */
    VerificationCodeLoginCallback(VerificationCodePresenter presenter) {
        super();
        this.presenter = presenter;
    }

    /**
     * Forwards to the presenter, which handles a null view.
     */
    @Override
    public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
        presenter.onLoginSuccess();
    }

    /**
     * Logs the code, then lets the presenter choose the message.
     */
    @Override
    public void onFailed(SDKERR sdkerr) {
        ErrorLogHelper.logWarning(VerificationCodePresenter.TAG, "login failed: " + sdkerr);
        presenter.handleLoginFailed(sdkerr);
    }
}
