/*
 * Handles the result of the login made after a password reset; both outcomes clear the pending
 * login flag. A failure is logged and passed to the main thread handler, where the presenter's
 * view drops its loading dialog and shows the presenter's error tip. A success, if the view and
 * its activity still exist, drops the dialog, selects the conference tab and opens the home page
 * with clearTop.
 */
package unnamed;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import org.greenrobot.eventbus.EventBus;

class ResetPasswordLoginCallback implements SdkCallback<LoginPrivateResultInfo> {
    final ResetPasswordPresenter presenter;

    ResetPasswordLoginCallback(ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
        handleLoginSuccess(loginPrivateResultInfo);
    }

    private void handleLoginFailure(SDKERR errorCode) {
        if (ResetPasswordPresenter.getView(presenter) != null) {
            ResetPasswordPresenter.getView(presenter).dismissLoadingDialogSafely();
            ResetPasswordPresenter.getView(presenter).onError(errorCode, presenter.getLoginErrorTip(errorCode));
        }
    }

    @Override
    public void onFailed(SDKERR errorCode) {
        LoginStatusHolder.setPending(false);
        ErrorLogHelper.logWarning(ResetPasswordPresenter.getTag(), "<login> loginCallback onFailure, errorCode = " + errorCode);
        // The view is touched only from the task posted here.
        MainThreadHandler.getInstance().post(() -> handleLoginFailure(errorCode));
    }

    public void handleLoginSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
        LoginStatusHolder.setPending(false);
        ErrorLogHelper.logError(ResetPasswordPresenter.getTag(), "<login> loginCallback onSuccess.");
        // With no view or activity the page is gone, so nothing navigates.
        if (ResetPasswordPresenter.getView(presenter) == null || ResetPasswordPresenter.getView(presenter).getActivity() == null) {
            ErrorLogHelper.logWarning(ResetPasswordPresenter.getTag(), "[handleLoginSuccess] view not exists");
            return;
        }
        ResetPasswordPresenter.getView(presenter).dismissLoadingDialogSafely();
        // Sticky, so the home page created after this post still receives the tab choice.
        EventBus.getDefault().postSticky(new ContactNavigationEvent(ContactNavigationEvent.Tab.CONF));
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
    }
}
