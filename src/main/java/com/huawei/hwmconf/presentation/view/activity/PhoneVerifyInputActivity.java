/*
 * Screen where the user types a verification code sent to a phone number.
 * AnonymousJoinConfPresenter is created in initObservers and reads the launch intent in initData.
 * It then sets the phone info, countdown text and colour, resend clickability, dialogs and input
 * resets through the VerifyCodeContract callbacks. The countdown text view also acts as the resend
 * button, and tapping it calls onSendCodeClick. The presenter is told when the screen is shown
 * (onResume) and hidden (onStop), and it is released on destroy.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.view.verifycode.VerifyCodeView;
import unnamed.AnonymousJoinConfPresenter;
import unnamed.AppContextUtils;
import unnamed.ConfUiManager;
import unnamed.DialogHelper;
import unnamed.ErrorLogHelper;
import unnamed.HwmconfStringIds;
import unnamed.KeyboardUtil;
import unnamed.NavigationBar;
import unnamed.StringHelper;
import unnamed.UrlOpener;
import unnamed.VerifyCodeContract;
import unnamed.ViewIds;

public class PhoneVerifyInputActivity extends BasePhoneVerificationActivity implements VerifyCodeContract,
    View.OnClickListener {

    private static final String TAG = PhoneVerifyInputActivity.class.getSimpleName();

    private TextView phoneInfoView;

    private VerifyCodeView codeView;

    TextView countdownView;

    private EditText codeInput;

    private AnonymousJoinConfPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_vertify_code_layout;
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    public void initListeners() {
        NavigationBar bar = initNavigationBarWithSubtitle("", null);
        ConfUiManager.getInstance().getTitleBinder().bind(bar.getBackTextView());
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");

        codeView = findViewById(ViewIds.conf_phone_verify_code);
        phoneInfoView = findViewById(ViewIds.conf_include_phone_vertify_info);
        countdownView = findViewById(ViewIds.conf_get_verification_time);
        codeInput = findViewById(ViewIds.verify_code_input);
        countdownView.setOnClickListener(this);

        // Focus and the keyboard go to the code input right away, so the user can type without
        // tapping first.
        codeInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), codeInput);
    }

    @Override
    public void initObservers() {
        presenter = new AnonymousJoinConfPresenter(this);

    }

    @Override
    public void logDestroy() {
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());

        if (presenter != null) {
            presenter.release();
        }

    }

    @Override
    public void showInfo(String countryCode, String phoneNum) {

        // For an empty number, the info view is left unchanged.
        if (TextUtils.isEmpty(phoneNum)) {
            ErrorLogHelper.logWarning(TAG, "mPhoneNumber is empty");
            return;
        }

        if (phoneInfoView != null) {
            StringBuilder builder = new StringBuilder();

            // For a China prefix, the digits are grouped 3-4-rest, so 12345678901 becomes "123
            // 4567 8901"; this assumes at least seven characters. Other prefixes show the number
            // ungrouped after the code. Either way, the text begins with a space and follows the
            // localized "sent to" string.
            if (StringHelper.isChinaPrefix(countryCode)) {
                String headPhoneNum = phoneNum.substring(0, 3);
                String centerPhoneNum = phoneNum.substring(3, 7);
                String endPhoneNum = phoneNum.substring(7);

                builder.append(" ").append(countryCode).append(" ").append(headPhoneNum).append(" ").append(centerPhoneNum)
                    .append(" ").append(endPhoneNum);
            } else {
                builder.append(" ").append(countryCode).append(" ").append(phoneNum);
            }
            String infoVertifySend = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_verify_code_sent_to);
            phoneInfoView.setText(infoVertifySend + builder);
        }
    }

    @Override
    public void showDialog(String title, String textContent, int btnTextId, DialogHelper.DialogButtonListener listener) {
        createDialog(title, textContent, btnTextId, listener);
    }

    @Override
    public void setOnInputListener(VerifyCodeView.InputCompleteListener listener) {
        if (codeView != null) {
            codeView.setInputCompleteListener(listener);
        }
    }

    @Override
    public String getVerifyCode() {
        if (codeView != null) {
            return codeView.getEditContent();
        }
        return "";
    }

    @Override
    public void showMessage(String msg) {
        if (countdownView != null) {
            countdownView.setText(msg);
        }
    }

    @Override
    public void showCountdown(int color) {
        if (countdownView != null) {
            countdownView.setTextColor(color);
        }
    }

    /**
     * This only controls whether the countdown/resend text accepts taps; the code input is not
     * affected.
     */
    @Override
    public void setInputEnabled(boolean isEnable) {
        if (countdownView != null) {
            countdownView.setClickable(isEnable);
        }
    }

    @Override
    public void hideKeyboard() {
        ErrorLogHelper.logError(TAG, " goRoutePhoneVerificationActivity ");
        // Finishes this screen and reopens phone verification through its deep link, on the UI
        // thread.
        runOnUiThread(() -> routeToPhoneVerification());
    }

    @Override
    public void clearInput() {
        runOnUiThread(() -> resetInput());
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (presenter != null) {
            presenter.onViewShown();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (presenter != null) {
            presenter.onViewHidden();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the countdown view uses this activity as its click listener, so this is the resend
        // path.
        if (v.getId() == ViewIds.conf_get_verification_time) {
            presenter.onSendCodeClick();
        }
    }

    private void routeToPhoneVerification() {
        finish();
        String action = "cloudlink://hwmeeting/conf?action=phoneverification";
        UrlOpener.openUrl(action);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * Clears the code boxes and then puts focus and the keyboard back on the input, as initView
     * does.
     */
    private void resetInput() {
        if (codeView != null) {
            codeView.clearInput();
        }

        codeInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), codeInput);
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the presenter and super is not called; with no presenter, Back does
        // nothing.
        if (presenter != null) {
            presenter.onBackPressed();
        }
    }

}
