package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.SDKERR;

import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.NetworkErrorChecker;
import unnamed.ServerException;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;

/**
 * Receives the queryNonce result for a NonceRefreshListener and applies it to that listener's
 * ControllerActivity. On success it dismisses the loading dialog, rewrites url through
 * buildUrlWithNonce and rebuilds the web view, unless the activity is finishing. On failure it
 * shows a toast for a 429 or network error and closes the activity.
 */
class NonceQueryCallback implements SdkCallbackWithTwoSuccessData<String, String> {

    private static final String TAG = "ControllerActivity";

    final NonceRefreshListener refreshListener;

    NonceQueryCallback(NonceRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void onSuccess(String s0, String s1) {
        onNonceSuccess(s0, s1);
    }

    public void onNonceSuccess(String nonce, String refreshPageUrl) {
        ErrorLogHelper.logError(TAG, "queryNonce succeed");
        refreshListener.controllerActivity.dismissLoadingDialogSafely();
        if (refreshListener.controllerActivity.isFinishing()) {
            ErrorLogHelper.logError(TAG, "activity is finishing");
            return;
        }

        // The nonce is merged into the current URL, then the container is emptied so initWebView
        // shows only the rebuilt view.
        refreshListener.controllerActivity.url =
            refreshListener.controllerActivity.buildUrlWithNonce(refreshListener.controllerActivity.url, nonce);
        refreshListener.controllerActivity.containerView.removeAllViews();
        refreshListener.controllerActivity.initWebView();
    }

    @Override
    public void onFailed(SDKERR error) {
        ErrorLogHelper.logWarning(TAG, "queryNonce failed");
        refreshListener.controllerActivity.dismissLoadingDialogSafely();
        if (ServerException.isHttpError429(error)) {
            ToastHelper.getInstance().showJoinErrorToast();
        }
        if (NetworkErrorChecker.isNetworkError(error) || NetworkErrorChecker.isTimeout(error)) {
            ToastHelper.getInstance()
                .setContext(refreshListener.controllerActivity)
                .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error))
                .show();
        }
        // Every failed query closes the controller, whatever the error.
        refreshListener.controllerActivity.finish();
    }

}
