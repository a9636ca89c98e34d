package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.hwmsdk.NativeSDK;

import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.Logger2;
import unnamed.Releasable;
import unnamed.ServerParams;
import unnamed.ServerRepository;
import unnamed.ToastHelper;
import unnamed.ErrorLogHelper;

/**
 * Refresh handler for hard-terminal launches. It loads the login setting first and only then
 * queries a nonce.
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
        // Both outcomes arrive through the subscription. Success goes on to queryNonce.
        ServerRepository.getInstance(AppContext.getApplication())
            .getLoginSetting()
            .subscribe((ServerParams card) -> listener.onLoginSettingLoaded(card),
                (Throwable e) -> listener.onLoginSettingError(e));
    }

    private void onLoginSettingLoaded(ServerParams card) {
        ErrorLogHelper.logError(TAG, "query LoginSettingCache succeed");
        NativeSDK.getLoginApi().queryNonce(new NonceQueryCallback(this));
    }

    /**
     * Unlike a nonce query failure, this shows a toast and leaves the screen open.
     */
    private void onLoginSettingError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
        controllerActivity.dismissLoadingDialogSafely();
        ToastHelper.getInstance()
            .setContext(controllerActivity)
            .setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_network_error))
            .show();
    }

}
