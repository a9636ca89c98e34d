package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.hwmsdk.NativeSDK;

import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.Releasable;
import unnamed.LoginSetting;
import unnamed.LoginSettingCache;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;

/**
 * Refresh handler used when the hard-terminal flag is set. It loads the login settings and, once
 * they arrive, asks the native login API for a nonce, with NonceQueryCallback handling the answer.
 * A settings error dismisses the loading dialog and shows a network-error toast, and the screen
 * stays open.
 */
class NonceRefreshListener implements Releasable {

    private static final String TAG = "ControllerActivity";

    final ControllerActivity controllerActivity;

    NonceRefreshListener(ControllerActivity activity) {
        controllerActivity = activity;
    }

    @Override
    public void release() {
        controllerActivity.setLoadingDialogVisible(false);

        NonceRefreshListener listener = this;
        LoginSettingCache.getInstance(AppContext.getApplication())
            .queryLoginSetting()
            .subscribe((LoginSetting card) -> listener.onLoginSettingLoaded(card),
                (Throwable e) -> listener.onLoginSettingError(e));
    }

    private void onLoginSettingLoaded(LoginSetting card) {
        ErrorLogHelper.logError(TAG, "query LoginSettingCache succeed");
        NativeSDK.getLoginApi().queryNonce(new NonceQueryCallback(this));
    }

    private void onLoginSettingError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
        // Unlike a failed nonce query, a settings error leaves the current page and activity in
        // place.
        controllerActivity.dismissLoadingDialogSafely();
        ToastHelper.getInstance()
            .setContext(controllerActivity)
            .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error))
            .show();
    }

}
