package com.huawei.cloudlink.cast;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.huawei.cloudlink.BaseLoginActivity;

import unnamed.ConfDialogBuilder;
import unnamed.ErrorLogHelper;

/**
 * Base for cast screens. Every init hook here only logs, so subclasses override the ones they
 * need.
 */
@SuppressLint("Registered")
public abstract class CastBaseActivity extends BaseLoginActivity {
    private ConfDialogBuilder dialog;

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void dismissBlockingDialogs() {
        ErrorLogHelper.logDebug("CastBaseActivity", "hideEditTextSoftInput");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        ErrorLogHelper.logDebug("CastBaseActivity", " initParamsFromIntent ");
    }

    /**
     * Each call builds a new dialog and overwrites the field, so hideLoading2 dismisses only the
     * latest one. Touches outside it do not close it.
     */
    public void showLoading() {
        dialog = new ConfDialogBuilder(CastBaseActivity.this);
        dialog.setCanceledOnTouchOutside(false)
            .show();
    }

    public void hideLoading2() {
        // Posts the dismissal to the UI thread, so it may be called from any thread. It does
        // nothing if showLoading never ran.
        runOnUiThread(this::dismissDialog);
    }

    @Override
    public void initView() {
        ErrorLogHelper.logDebug("CastBaseActivity", " initView ");
    }

    @Override
    public void initData() {
        ErrorLogHelper.logDebug("CastBaseActivity", " initData ");
    }

    @Override
    public void initListeners() {
        ErrorLogHelper.logDebug("CastBaseActivity", " initNavigation ");
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logDebug("CastBaseActivity", " setPresenter ");
    }
}
