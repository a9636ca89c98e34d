package com.huawei.cloudlink.presenter;

import com.huawei.CloudLink.R;

import standin.account.VendorAccountService;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.JoinConfView;

/**
 * Activates the meeting service for the signed-in vendor account through the vendor's account
 * service; a refusal is shown as a toast.
 */
public class HwIdActivatePresenter {
    private static final String TAG = HwIdActivatePresenter.class.getSimpleName();

    private final JoinConfView activateView;

    public HwIdActivatePresenter(JoinConfView activateView) {
        this.activateView = activateView;
    }

    public void activate() {
        VendorAccountService.activate(reason -> {
            ErrorLogHelper.logError(TAG, "vendor account activation refused: " + reason);
            activateView.showToast(AppContextUtils.getContext().getString(R.string.hwmconf_activate_failed), 2000);
        });
    }
}
