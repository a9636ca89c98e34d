/*
 * Handles the result of the token login that follows a successful registration. It reaches the
 * presenter's private steps through its static accessors.
 */
package unnamed;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

class RegisterLoginCallback implements SdkCallback {
	final RegisterPresenter presenter;

	RegisterLoginCallback(RegisterPresenter registerPresenter) {
		this.presenter = registerPresenter;
	}

	public void onLoginSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
		ErrorLogHelper.logError(RegisterPresenter.getTag(), "[register] loginCallback onSuccess.");
		// Auto-login runs first, and only then is the user-experience choice reported and saved.
		RegisterPresenter.invokeAutoLogin(this.presenter);
		RegisterPresenter.invokeUserExperience(this.presenter);
	}

	@Override
	public void onFailed(SDKERR sdkerr) {
		ErrorLogHelper.logWarning(RegisterPresenter.getTag(), "[register] loginCallback onFailed. retCode:" + sdkerr);
		// With no view left, nothing is shown. Otherwise the loading dialog is dismissed. An HTTP
		// 429 error then gets the join-error toast, and any other code shows the generic server
		// error text.
		if (RegisterPresenter.getView(this.presenter) != null) {
			RegisterPresenter.getView(this.presenter).dismissLoadingDialogSafely();
			if (ServerException.isHttpError429(sdkerr)) {
				ToastHelper.getInstance().showJoinErrorToast();
			} else {
				RegisterPresenter.getView(this.presenter).showText(AppContextUtils.getContext().getString(R.string.hwmconf_status_server_error), 2000);
			}
		}
	}

	@Override
	public void onSuccess(Object obj) {
		onLoginSuccess((LoginPrivateResultInfo) obj);
	}

}
