/*
 * Receives the result of requestPair2, which LoginSettingActivity starts. Both outcomes dismiss
 * the activity's loading dialog first. On success, a non-null result opens the controller page
 * with the returned nonce. On failure, the error code decides whether to re-pair through the cast
 * screen or show a network toast.
 */
package com.huawei.cloudlink.login.setting;

import com.huawei.CloudLink.R;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.RequestPairResult;

import unnamed.AppContextUtils;
import unnamed.ControllerUtils;
import unnamed.ErrorLogHelper;
import unnamed.NetworkErrorChecker;
import unnamed.ToastHelper;

class PairCallback implements SdkCallback<RequestPairResult> {
	final LoginSettingActivity activity;

	PairCallback(LoginSettingActivity loginSettingActivity) {
		activity = loginSettingActivity;
	}

	public void handlePairResult(RequestPairResult requestPairResult) {
		String tag = LoginSettingActivity.TAG;
		ErrorLogHelper.logError(tag, "requestPair succeed");

		activity.dismissLoadingDialogSafely();
		if (requestPairResult == null) {
			ErrorLogHelper.logError(tag, "requestPairResult is null");
			return;
		}

		ControllerUtils.goToControllerPage(requestPairResult.getNonce(), "", true, false);
	}

	@Override
	public void onFailed(SDKERR sdkerr) {
		String tag = LoginSettingActivity.TAG;
		ErrorLogHelper.logWarning(tag, "requestPair failed: " + sdkerr);

		activity.dismissLoadingDialogSafely();
		// These two codes send the user to the cast screen to pair again. Network and timeout
		// errors show a toast, and any other code is only logged.
		if (sdkerr == SDKERR.SDK_LOGINLOGIC_NEED_REPAIR_CONTROLLER
				|| sdkerr == SDKERR.USG_OFFLINE_PAIR_AUTH_FIXED_LINK_UNFOUND) {
			activity.openCastMainActivity();
		} else if (NetworkErrorChecker.isNetworkError(sdkerr) || NetworkErrorChecker.isTimeout(sdkerr)) {
			ToastHelper.getInstance().setContext(activity).setText(AppContextUtils.getContext().getString(R.string.hwmconf_network_error)).show();
		}
	}

	@Override
	public void onSuccess(RequestPairResult requestPairResult) {
		handlePairResult(requestPairResult);
	}
}
