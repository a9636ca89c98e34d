/*
 * Adapts the base login activity's lifecycle callbacks to empty hooks that cast pages override as
 * needed: intent extras go to initParams, creation to initTheme, post-create to afterInit,
 * listener setup to initNavigation, observer setup to initPresenter and destruction to
 * onDestroyed. It also holds the loading dialog that showLoading opens and hideLoading or
 * hideLoading2 closes. It keeps the content margins that switchMarginStatus stashes between its
 * zeroing and restoring calls.
 */
package com.huawei.cloudlink.cast;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.cloudlink.cast.service.ManagerService;

import unnamed.ConfDialogBuilder;
import unnamed.ErrorLogHelper;

@SuppressLint("Registered")
public abstract class CastBaseActivity extends BaseLoginActivity {
    /**
     * Most recent loading dialog; showLoading replaces it, and dismissDialog does nothing while no
     * dialog has been shown yet.
     */
    private ConfDialogBuilder dialog;

    /**
     * Left, top, right and bottom margins saved when status 0 zeroes them; null when nothing is
     * saved.
     */
    private int[] savedMargins;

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
        initParams(bundle);
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        super.callOnCreate(savedInstanceState);
        // The theme hook runs only once super.callOnCreate has returned.
        initTheme();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        afterInit();
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
        onDestroyed();
    }

    /**
     * Hides the loading dialog of showLoading, as hideLoading2 does.
     */
    @Override
    public void hideLoading() {
        hideLoading2();
    }

    public void initTheme() {
    }

    public void initParams(Bundle params) {
    }

    public void initNavigation() {
    }

    public void initPresenter() {
    }

    public void afterInit() {
    }

    public void onDestroyed() {
    }

    /**
     * Status 0 drops the content's margins, for the small window of multi-window mode; any other
     * status gives them back.
     */
    public void switchMarginStatus(int status) {
        View content = findViewById(android.R.id.content);
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            View root = ((ViewGroup) content).getChildAt(0);
            if (root.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) root.getLayoutParams();
                if (status == 0) {
                    // Captured only on the first status-0 call, so a repeated status 0 cannot
                    // overwrite the real margins with zeros; e.g. 16,8,16,8 is saved here, and a
                    // later non-zero status puts 16,8,16,8 back.
                    if (savedMargins == null) {
                        savedMargins = new int[] {params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin};
                    }
                    params.setMargins(0, 0, 0, 0);
                } else if (savedMargins != null) {
                    params.setMargins(savedMargins[0], savedMargins[1], savedMargins[2], savedMargins[3]);
                    // Cleared after restoring so the next status 0 captures the margins as they
                    // are at that time.
                    savedMargins = null;
                }
                // Reassigning the params makes the view lay out again with the changed margins.
                root.setLayoutParams(params);
            }
        }
    }

    public void showLoading() {
        dialog = new ConfDialogBuilder(CastBaseActivity.this);
        // Touches outside do not close the dialog; only hideLoading or hideLoading2 dismiss it.
        dialog.setCanceledOnTouchOutside(false)
            .show();
    }

    /**
     * Makes this page the one that the cast service reports to (its loading dialog, finish).
     */
    public void initCast() {
        ManagerService.setCastActivity(this);
    }

    /**
     * Drops a connection attempt that is still pending, so a new one can start.
     */
    public void resetCastConnection() {
        ManagerService.isConnecting = false;
    }

    public void hideLoading2() {
        // Dismissal is posted to the UI thread, so this can be called from a background callback.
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
        initNavigation();
    }

    @Override
    public void initObservers() {
        ErrorLogHelper.logDebug("CastBaseActivity", " setPresenter ");
        initPresenter();
    }
}
