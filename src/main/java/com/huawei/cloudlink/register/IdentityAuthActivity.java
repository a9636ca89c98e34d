/*
 * Collects the account for a password reset and passes it to ForgotPwdSliderPresenter when the
 * user taps next. The next button is enabled only while the input holds text. Once the presenter
 * reports that a verification code was requested, the activity opens CheckVerificationCodeActivity
 * with the account and the bound phone or email. It then finishes itself when that screen returns
 * result code 10103 for request 10102. initObservers uses nextButton and initData uses
 * accountInput, so both assume initView has already run.
 */
package com.huawei.cloudlink.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.cloudlink.verificationcode.CheckVerificationCodeActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;

import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.ForgotPwdSliderPresenter;
import unnamed.ForgotPwdView;
import unnamed.KeyboardUtil;
import unnamed.SiteConfig;
import unnamed.VerifyPurpose;
import unnamed.VerifyType2;

public class IdentityAuthActivity extends BaseLoginActivity implements ForgotPwdView {
    private static final String TAG = IdentityAuthActivity.class.getSimpleName();

    private MultifunctionEditText accountInput; // 输入框
    private Button nextButton; // 下一步按钮

    private ForgotPwdSliderPresenter presenter;

    /**
     * The id check means that only the next button acts, even if this listener is attached
     * elsewhere. The raw text is sent untrimmed, so spaces reach the presenter as typed.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.identity_auth_next_step) {
                presenter.onNextStepClick(accountInput.getText().toString());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity_identity_auth;
    }

    @Override
    protected void dismissBlockingDialogs() {
        // Only the soft keyboard is hidden here; no dialog is touched in this class.
        KeyboardUtil.hideSoftInput(this, accountInput);
    }

    @Override
    public void initData() {
        // hint
        if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
            // The hint text depends only on the site flag: the China-site string on China sites,
            // otherwise the international one.
            accountInput.setHint(AppContextUtils.getContext().getString(R.string.hwmconf_login_account_input_hint_new));
        } else {
            accountInput.setHint(AppContextUtils.getContext().getString(R.string.hwmconf_forget_pwd_account_input_hint_international));
        }
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button, including text that is only spaces;
                // clearing the field disables it again.
                setNextButtonEnabled(!TextUtils.isEmpty(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle("", "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        accountInput = (MultifunctionEditText) findViewById(R.id.identity_auth_input_info);
        nextButton = (Button) findViewById(R.id.identity_auth_next_step);
        accountInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), accountInput);
    }

    @Override
    public void initObservers() {
        // The click listener is attached only after the presenter exists, so onClick can never see
        // a null presenter.
        presenter = new ForgotPwdSliderPresenter(this);
        nextButton.setOnClickListener(nextClickListener);
    }
    /**
     * 下一步按钮点击是否可点
     */
    private void setNextButtonEnabled(boolean isEnabled) {
        // runOnUiThread runs at once when already on the main thread, so calls from the text
        // watcher update the button synchronously.
        runOnUiThread(() -> updateNextButton(isEnabled));
    }

    private void updateNextButton(boolean isEnabled) {
        // Clickable, enabled and background are set together, so the button never looks active
        // while it ignores taps, or the reverse.
        nextButton.setClickable(isEnabled);
        nextButton.setEnabled(isEnabled);
        nextButton.setBackground(getDrawable(isEnabled ? R.drawable.hwmconf_bg_button_blue : R.drawable.hwmconf_commonui_bg_button_gray));
    }


    @Override
    public void onRequestVerifyCodeSuccess(ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        // The presenter callback may arrive off the main thread, so navigation is posted to the UI
        // thread.
        runOnUiThread(() -> routeToCheckVerifyCode(reqVerifyCodeResultInfo));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10102 is the request code used in routeToCheckVerifyCode; any other request or result
        // code leaves this page open.
        if (requestCode == 10102 && resultCode == 10103) {
            //结束当前页面
            this.finish();
        }
    }

    /**
     * 进入短信页面
     */
    private void routeToCheckVerifyCode(ReqVerifyCodeResultInfo reqVerifyCodeResultInfo) {
        String bindType;
        String account;
        ErrorLogHelper.logError(TAG, " goRouteCheckVerifyCodePage ");
        // The phone is preferred whenever it is non-empty; otherwise email is chosen even if the
        // bound email is itself empty.
        if (!TextUtils.isEmpty(reqVerifyCodeResultInfo.getBindPhone())) {
            bindType = VerifyType2.MOBILE.getType();
            account = reqVerifyCodeResultInfo.getBindPhone();
        } else {
            bindType = VerifyType2.EMAIL.getType();
            account = reqVerifyCodeResultInfo.getBindEmail();
        }

        Intent intent = new Intent(this, CheckVerificationCodeActivity.class);
        // Restricting the intent to this app's package keeps the explicit start inside the app.
        intent.setPackage(getPackageName());
        Bundle bundle = new Bundle();
        bundle.putString("purpose", VerifyPurpose.RESET_PWD.getPurpose());
        // target carries the account the user typed, while showAccount carries the bound phone or
        // email to display. For example, an expire of 60 is sent as the string "60".
        bundle.putString("target", accountInput.getText().toString());
        bundle.putString("type", bindType);
        bundle.putString("expire", Integer.toString(reqVerifyCodeResultInfo.getExpire()));
        bundle.putString("showAccount", account);
        intent.putExtras(bundle);
        ActivityNavigator.startActivityForResult(this, intent, 10102);

    }
}
