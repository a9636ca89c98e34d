/*
 * Password screen that runs in one of two modes, chosen by the isLoginResetPwd extra: changing the
 * password while logged in, which also asks for the old password, or resetting a forgotten one.
 * Every edit is forwarded to ResetPasswordPresenter, which answers through the ResetPasswordView
 * callbacks. Those callbacks hop to the UI thread to set the rule tick icons and enable the submit
 * button. Submitting sends the new and confirm passwords to the presenter. When the presenter
 * signals onReloginRequired, a dialog closes this screen and routes to identity authentication.
 */
package com.huawei.cloudlink.register;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.login.LoginActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ErrorLogHelper;
import unnamed.KeyboardUtil;
import unnamed.ResetPasswordPresenter;
import unnamed.ResetPasswordView;
import unnamed.SelectionActionCallback;
import unnamed.UrlOpener;

public class ResetPasswordActivity extends LoginActivity implements ResetPasswordView {
    private static final String TAG = ResetPasswordActivity.class.getSimpleName();

    /**
     * This field is filled by parseIntentExtras, and initView and initListeners read it, so both
     * depend on that parsing having happened first.
     */
    private boolean isLoginResetPwd = false; // 是否登陆中重置密码
    private MultifunctionEditText newPwdInput; // 输入框
    private MultifunctionEditText confirmPwdInput; // 重复输入框
    private MultifunctionEditText oldPwdInput; // 当前密码输入框
    private TextView rule1View; // 密码规则是否满足描述
    private TextView rule2View; // 密码规则是否满足描述
    private Button submitButton; // 提交按钮

    private ResetPasswordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity_reset_password;
    }

    @Override
    public void initData() {
        // The presenter is used here without a null check, so initObservers must have created it
        // before initData runs.
        presenter.initData(getIntent());
        oldPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 空实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (presenter != null) {
                    // The old password is stored and then the current new password is re-checked,
                    // so the button state follows old-password edits as well.
                    presenter.setOldPassword(s.toString());
                    presenter.checkPwdRule(newPwdInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 空实现
            }
        });
        oldPwdInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        newPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 空实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (presenter != null) {
                    presenter.checkPwdRule(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 空实现
            }
        });
        newPwdInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        confirmPwdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 空实现
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (presenter != null) {
                    // Confirm edits re-check the new password, because updateLoginButton also
                    // reads the confirm text.
                    presenter.checkPwdRule(newPwdInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 空实现
            }
        });
        confirmPwdInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        submitButton.setOnClickListener(view -> handleSubmitClick(view)); // 设置监听
        preventScreenShot();
    }

    @Override
    public void initListeners() {
        // A title is shown only in logged-in mode; the forgot-password flow gets an empty one.
        initNavigationBarWithSubtitle(isLoginResetPwd ? AppContextUtils.getContext().getString(R.string.hwmconf_mine_reset_pwd) : "", "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (getIntent() != null) {
            // parseBoolean gives true only for "true" in any letter case; a missing or other value
            // gives false.
            isLoginResetPwd = Boolean.parseBoolean(bundle.getString("isLoginResetPwd"));
        }
    }

    @Override
    public void initView() {
        View signInRoot = findViewById(R.id.reset_pwd_root);
        View signInRootLogined = findViewById(R.id.reset_pwd_root_logined);

        // Each mode has its own pair of new and confirm input ids, while the old-password input
        // has a single id.
        newPwdInput = (MultifunctionEditText) findViewById(isLoginResetPwd ? R.id.reset_pwd_new_pwd_logined : R.id.reset_pwd_new_pwd);
        confirmPwdInput = (MultifunctionEditText) findViewById(isLoginResetPwd ? R.id.reset_pwd_confirm_new_pwd_logined : R.id.reset_pwd_confirm_new_pwd);

        rule1View = (TextView) findViewById(R.id.reset_pwd_pwd_rule_1);
        rule2View = (TextView) findViewById(R.id.reset_pwd_pwd_rule_2);
        submitButton = (Button) findViewById(R.id.reset_pwd_login_btn);
        oldPwdInput = (MultifunctionEditText) findViewById(R.id.reset_pwd_pwd_old);
        // The mode decides which root is visible, which field gets focus and the keyboard, and the
        // submit button label.
        if (isLoginResetPwd) {
            signInRootLogined.setVisibility(View.VISIBLE);
            signInRoot.setVisibility(View.GONE);
            oldPwdInput.requestFocus();
            KeyboardUtil.showSoftInput(getWindow(), oldPwdInput);
            submitButton.setText(AppContextUtils.getContext().getString(R.string.hwmconf_common_ok));
        } else {
            signInRootLogined.setVisibility(View.GONE);
            signInRoot.setVisibility(View.VISIBLE);
            newPwdInput.requestFocus();
            KeyboardUtil.showSoftInput(getWindow(), newPwdInput);
            submitButton.setText(AppContextUtils.getContext().getString(R.string.hwmconf_join_hwmeeting));
        }
    }

    @Override
    public void initObservers() {
        presenter = new ResetPasswordPresenter(this);
    }

    private void handleSubmitClick(View view) {
        if (presenter != null) {
            presenter.submitNewPassword(newPwdInput.getText().toString(), confirmPwdInput.getText().toString());
        }
    }

    @Override
    public void showLengthValid() {
        // The presenter may call these view methods off the main thread, so each one posts its UI
        // work.
        runOnUiThread(() -> markRule1Valid());
    }

    @Override
    public void showLengthInvalid() {
        runOnUiThread(() -> markRule1Invalid());
    }

    @Override
    public void showComplexityValid() {
        runOnUiThread(() -> markRule2Valid());
    }

    @Override
    public void showComplexityInvalid() {
        runOnUiThread(() -> markRule2Invalid());
    }

    @Override
    public void onReloginRequired() {
        runOnUiThread(() -> showResetTimeoutDialog());
    }

    @Override
    public void setConfirmEnabled(boolean isEnabled) {
        runOnUiThread(() -> updateLoginButton(isEnabled));
    }

    private void setRuleIcon(TextView ruleText, int resId) {
        // Only the left drawable is replaced; the top, right and bottom drawables (indexes 1 to 3)
        // are kept.
        ruleText.setCompoundDrawablesWithIntrinsicBounds(getDrawable(resId), ruleText.getCompoundDrawables()[1], ruleText.getCompoundDrawables()[2], ruleText.getCompoundDrawables()[3]);
    }

    private void markRule1Valid() {
        setRuleIcon(rule1View, R.mipmap.hwmconf_commonui_icon_tick_green);
    }

    private void markRule1Invalid() {
        setRuleIcon(rule1View, R.mipmap.hwmconf_commonui_icon_tick_gray);
    }

    private void markRule2Valid() {
        setRuleIcon(rule2View, R.mipmap.hwmconf_commonui_icon_tick_green);
    }

    private void markRule2Invalid() {
        setRuleIcon(rule2View, R.mipmap.hwmconf_commonui_icon_tick_gray);
    }

    private void submitPasswordReset(View view) {
        if (presenter != null) {
            presenter.submitNewPassword(newPwdInput.getText().toString(), confirmPwdInput.getText().toString());
        }
    }

    private void showResetTimeoutDialog() {
        // The dialog cannot be cancelled by back or by an outside tap, so its single button is the
        // only way out.
        new CommonDialogBuilder(this).setCancelable(false).setCanceledOnTouchOutside(false).setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_reset_pwd_time_out)).setMessageColor(R.color.hwmconf_color_gray_333330).addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know), (dialog, button, position) -> goToIdentityAuth(dialog, button, position)).show();
    }

    private void goToIdentityAuth(Dialog dialog, Button button, int position) {
        ErrorLogHelper.logError(TAG, "go route identity auth page");
        // The dialog is dismissed before finishing the activity, and only then is the
        // identity-auth route opened.
        dialog.dismiss();
        finish();
        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=identityAuth");
    }

    private void updateLoginButton(boolean isEnabled) {
        // The presenter's verdict is overridden to false while the confirm field is empty. In
        // logged-in mode it is also false while the old password is empty. For example, true with
        // confirm "abc" and an empty old password in logged-in mode becomes false.
        isEnabled = !TextUtils.isEmpty(confirmPwdInput.getText().toString()) ? isEnabled : false;
        isEnabled = !(TextUtils.isEmpty(oldPwdInput.getText().toString()) && isLoginResetPwd) ? isEnabled : false;
        if (submitButton != null) {
            submitButton.setClickable(isEnabled);
            if (isEnabled) {
                // The listener attached on enable calls the same presenter submit as
                // handleSubmitClick.
                submitButton.setOnClickListener(view -> submitPasswordReset(view));
            }
            submitButton.setEnabled(isEnabled);
            submitButton.setBackground(getDrawable(isEnabled ? R.drawable.hwmconf_bg_button_blue : R.drawable.hwmconf_commonui_bg_button_gray));
        }
    }
}
