package com.huawei.cloudlink.presenter;

import com.huawei.CloudLink.R;

import standin.account.VendorAccountService;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.JoinConfView;

/**
 * Signs in with the vendor account: the authorization code, or else the ticket, that the vendor's
 * account service handed back goes to that service. A refusal closes the loading dialog and is
 * shown as a toast.
 */
public class HwIdLoginPresenter {
    private static final String TAG = HwIdLoginPresenter.class.getSimpleName();

    private final JoinConfView loginView;

    public HwIdLoginPresenter(JoinConfView loginView) {
        this.loginView = loginView;
    }

    public void loginByCode(String code) {
        VendorAccountService.signIn(code, this::onLoginRefused);
    }

    public void loginByTicket(String ticket) {
        VendorAccountService.signIn(ticket, this::onLoginRefused);
    }

    private void onLoginRefused(String reason) {
        ErrorLogHelper.logError(TAG, "vendor account login refused: " + reason);
        loginView.dismissLoadingDialogSafely();
        loginView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_hwid_login_failed), 2000);
    }
}
