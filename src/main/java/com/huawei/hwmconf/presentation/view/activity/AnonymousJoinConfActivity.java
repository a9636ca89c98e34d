/*
 * Anonymous meeting-join screen that hosts a ConfAnonymousJoin view and hands its events to an
 * AnonymousJoinPresenter, which drives the screen back through the ConfViewCallback methods here.
 * initView finds the join view, initObservers creates the presenter and registers it as listener
 * on the view and its input layout, and initData passes the launch intent to the presenter. The
 * presenter must therefore exist before initData runs, or the intent is never read. Lifecycle
 * callbacks reach the presenter only while it is non-null, and logDestroy closes both dialogs and
 * drops it. Routing to login or phone verification finishes this screen and then opens a deep
 * link.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.text.InputType;

import com.huawei.CloudLink.R;

import com.huawei.hwmconf.presentation.view.component.ConfAnonymousJoin;

import java.util.List;

import unnamed.AnonymousJoinPresenter;
import unnamed.AppContextUtils;
import unnamed.ComponentHelperUtil;
import unnamed.ConfDialogBuilder;
import unnamed.ConfUiManager;
import unnamed.ConfViewCallback;
import unnamed.DialogBuilder5;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfResourceIds2;
import unnamed.HwmconfStringIds;
import unnamed.KeyboardUtil;
import unnamed.NavigationBar;
import unnamed.StringHelper;
import unnamed.UrlOpener;

/**
 * 匿名入会的界面
 */
public class AnonymousJoinConfActivity extends ConfBaseActivity implements ConfViewCallback {
    private static final String logTag = AnonymousJoinConfActivity.class.getSimpleName();

    /**
     * Created in initObservers and cleared in logDestroy; every use checks it for null, so
     * callbacks arriving after destroy are ignored.
     */
    private AnonymousJoinPresenter presenter;

    private ConfAnonymousJoin joinView;

    /**
     * Confirm dialog from showConfDialog; at most one is kept, it is replaced on each call, and
     * logDestroy dismisses it.
     */
    private DialogBuilder5 dialog;

    /**
     * Progress dialog opened by dismissAll and closed by refreshView or logDestroy.
     */
    private ConfDialogBuilder progressDialog;

    /**
     * Logs with the task id and runs the base resume before letting the presenter react, so the
     * presenter sees a view that has already resumed.
     */
    @Override
    protected void onResume() {
        ErrorLogHelper.logError(logTag, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(logTag, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onViewStopped();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(logTag, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (presenter != null) {
            presenter.onViewPaused();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The navigation bar's confirm button is routed to the presenter's QR view handler.
     */
    @Override
    protected void onNavigationBarConfirmClicked() {
        if (presenter != null) {
            presenter.onQrViewClick();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_anonymous_join_conf_layout;
    }

    /**
     * Only looks up the join view; initObservers needs it to attach the presenter as listener, and
     * every view method below checks it for null.
     */
    @Override
    public void initView() {
        ErrorLogHelper.logError(logTag, " enter initView ");
        joinView = findViewById(HwmconfResourceIds2.conf_anonymous_join_page);
    }

    @Override
    public void initData() {
        if (null != presenter) {
            presenter.onNewIntent(getIntent());
        }
    }

    /**
     * The presenter gets this activity as its callback, and the join view and its conference input
     * layout both report to that same presenter; the input layout is skipped when it is absent.
     */
    @Override
    public void initObservers() {
        presenter = new AnonymousJoinPresenter(this);
        if (joinView != null) {
            joinView.setListener(presenter);
            if (joinView.getJoinConfInputLayout() != null) {
                joinView.getJoinConfInputLayout().setListener(presenter);
            }
        }
    }

    @Override
    public void initListeners() {
        if (joinView != null) {
            // The title comes from the join view's component helper and there is no subtitle; the
            // back text view is then bound through the shared title binder.
            NavigationBar navigationBar = initNavigationBarWithSubtitle(joinView.getComponentHelper().getTitle(), null);
            ConfUiManager.getInstance();
            ConfUiManager.getTitleBinder().bind(navigationBar.getBackTextView());

            ComponentHelperUtil.setVisibility(this, joinView.getComponentHelper(), 0);
        }
    }

    /**
     * Dialogs are dismissed before the presenter is told the view is gone, and each field is
     * nulled so lifecycle calls that arrive later do nothing.
     */
    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(logTag, " start onDestroy  task no: " + getTaskId());
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (presenter != null) {
            presenter.onViewDestroy();
            presenter = null;
        }
    }

    /**
     * Single-button dialog built by the shared dialog factory, with requestCode and listener
     * passed through unchanged.
     */
    @Override
    public void showTip(String message, String titleText, int requestCode, DialogHelper.DialogButtonListener listener) {
        ConfUiManager.getInstance();
        ConfUiManager.getDialogFactory().showSingleButtonDialog(message, titleText, requestCode, listener, this);
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Only a valid, non-null id is written; otherwise the field keeps whatever text it already
     * has.
     */
    @Override
    public void setConfIdText(String confId) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null) && !StringHelper.isInvalidOrNull(confId)) {
            joinView.getJoinConfInputLayout().setConfIdText(confId);
        }
    }

    /**
     * Creates and shows a new progress dialog that a touch outside cannot cancel, and keeps it in
     * progressDialog so refreshView can close it.
     */
    @Override
    public void dismissAll() {
        progressDialog = new ConfDialogBuilder(this);
        progressDialog.setCanceledOnTouchOutside(false).show();
    }

    /**
     * Closes the dialog shown by dismissAll; if none was created yet, nothing happens.
     */
    @Override
    public void refreshView() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Posted to the UI thread: this screen finishes first, and the login page is then opened by
     * deep link.
     */
    @Override
    public void goRouteLoginActivity() {
        ErrorLogHelper.logError(logTag, " goRouteLoginActivity ");
        runOnUiThread(() -> {
            finish();
            routeToLogin();
        });
    }

    private void routeToLogin() {
        UrlOpener.openUrl("cloudlink://hwmeeting/login?action=loginpage");
        // overridePendingTransition comes right after the URL is opened, so the custom enter and
        // exit animations apply to that switch.
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Posted to the UI thread. The screen closes and phone verification opens, with isInputCountryCode
     * passed as the query value, e.g. "...&enableCountryCode=true".
     */
    @Override
    public void goRoutePhoneVerificationActivity(boolean isInputCountryCode) {
        ErrorLogHelper.logError(logTag, " goRoutePhoneVerificationActivity ");
        runOnUiThread(() -> {
            finish();
            routePhoneVerification(isInputCountryCode);
        });
    }

    private void routePhoneVerification(boolean isInputCountryCode) {
        UrlOpener.openUrl("cloudlink://hwmeeting/conf?action=phoneverification&enableCountryCode=" + isInputCountryCode);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    @Override
    public void setJoinConfBtnEnable(boolean enable) {
        if (joinView != null) {
            joinView.setJoinConfBtnEnable(enable);
        }
    }

    /**
     * Like the other input-layout setters below, the value is forwarded only when both the join
     * view and its input layout exist; otherwise the call is dropped.
     */
    @Override
    public void setHistoryBtnVisibility(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfHistoryBtnVisibility(visibility);
        }
    }

    @Override
    public void setHistoryBtnUpVisibility(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfHistoryBtnUpVisibility(visibility);
        }
    }

    @Override
    public void setNickNameBtnVisibility(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfNickNameBtnVisibility(visibility);
        }
    }

    @Override
    public void setNickNameUpVisibility(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfNickNameBtnUpVisibility(visibility);
        }
    }

    @Override
    public void setClearNickNameBtnVisibility(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setClearConfNickNameBtnVisibility(visibility);
        }
    }

    @Override
    public void setMicSwitchChecked(boolean checked) {
        if (joinView != null) {
            joinView.setMicSwitchChecked(checked);
        }
    }

    /**
     * Sets the join view's camera switch to the given value.
     */
    @Override
    public void setVisible(boolean visible) {
        if (joinView != null) {
            joinView.setCameraSwitchChecked(visible);
        }
    }

    @Override
    public void setScanBtnVisibility(int visibility) {
        if (joinView != null) {
            joinView.setScanBtnVisibility(visibility);
        }
    }

    /**
     * Hides the soft keyboard, using the input layout as the target view.
     */
    @Override
    public void hideSoftKeyboard() {
        if (joinView != null && joinView.getJoinConfInputLayout() != null) {
            KeyboardUtil.hideSoftInput(joinView.getJoinConfInputLayout());
        }
    }

    @Override
    public void setHistoryItems(List items) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfHistory(items);
        }
    }

    @Override
    public void setNickNameHistory(List items) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setNickNameList(items);
        }
    }

    @Override
    public void clearInput() {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().clearConfId();
        }
    }

    @Override
    public void clearNickNameInput() {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().clearConfNickName();
        }
    }

    @Override
    public void setHistoryBtnVisibilityClear(int visibility) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setClearConfIdBtnVisibility(visibility);
        }
    }

    @Override
    public void setNickName(String nickName) {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null)) {
            joinView.getJoinConfInputLayout().setConfNickName(nickName);
        }
    }

    /**
     * Needs a window as well as the input layout, because the layout adjusts that window for text
     * input.
     */
    @Override
    public void adjustInputLayout() {
        if ((joinView != null) && (joinView.getJoinConfInputLayout() != null) && getWindow() != null) {
            joinView.getJoinConfInputLayout().adjustWindowForInput(getWindow());
        }
    }

    /**
     * The factory receives null as its first argument, and the remaining text and listeners are
     * passed in the order they arrive.
     */
    @Override
    public void showTwoButtonDialog(String tipText, String tipTitle, DialogHelper.DialogButtonListener leftButtonListener, String rightButtonText, DialogHelper.DialogButtonListener leftConfirmListener) {
        ConfUiManager.getInstance();
        ConfUiManager.getDialogFactory().showTwoButtonDialog(null, tipText, tipTitle, leftButtonListener, rightButtonText, leftConfirmListener, this);
    }

    /**
     * Builds a fresh dialog on each call. The title goes to setSubmitText, the input accepts
     * digits masked as a password, and cancel uses the gray transparent button style.
     * setCancelableOutside and setSecure are enabled.
     */
    @Override
    public void showChoice(String tipTitle, String tipText, DialogHelper.DialogButtonListener cancelListener, DialogHelper.DialogButtonListener confirmListener) {
        new DialogBuilder5(this).setSubmitText(tipTitle).setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20).setMinWidth(1).setPadding(0, 0, 0, 0).setBackgroundRes(16)
                .setColor(4).setTipText(tipText).hideSubText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD)
                .setButtonWithWidth(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                R.style.hwmconf_ClBtnTransBgGrayTxt, cancelListener)
                .setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), confirmListener)
                .setCancelableOutside(true).setSecure(true).showDialog();
    }

    /**
     * Posted to the UI thread, so the presenter can call this from any thread.
     */
    @Override
    public void showConfirmDialog(String tipTitle, String tipText, String confirmButtonText, DialogHelper.DialogButtonListener leftButtonListener, DialogHelper.DialogButtonListener confirmListener) {
        runOnUiThread(() -> showConfDialog(tipTitle, tipText, confirmButtonText, leftButtonListener, confirmListener));
    }

    /**
     * Any earlier confirm dialog is dismissed first, so only one is kept in the field where
     * logDestroy can close it. confirmButtonText is passed to setTitle, and the input is numeric
     * with password masking.
     */
    private void showConfDialog(String tipTitle, String tipText, String confirmButtonText, DialogHelper.DialogButtonListener leftButtonListener, DialogHelper.DialogButtonListener confirmListener) {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = new DialogBuilder5(this);
        dialog.setSubmitText(tipTitle).setTipText(tipText).setIconSize(R.color.hwmconf_dialog_title_gray)
                .setMinHeight(R.dimen.hwmconf_sp_20).setMinWidth(1).setBackgroundRes(16).setColor(4)
                .setPadding(0, 0, 0, 0).setTextSize(R.dimen.hwmconf_sp_12).setTitle(confirmButtonText)
                .setMaxLines(0).setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD).setButtonWithWidth(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str),
                R.style.hwmconf_ClBtnTransBgGrayTxt, leftButtonListener)
                .setDefaultButton(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), confirmListener)
                .setCancelableOutside(true).setSecure(true).showDialog();

    }
}
