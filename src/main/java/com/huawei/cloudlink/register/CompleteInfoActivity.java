/*
 * Collects a display name and a password. The presenter checks the password as either field
 * changes and submits the name when the enter button is tapped, then drives this activity through
 * the ConfPageView methods. Each of those methods switches to the UI thread and performs one
 * private action: enabling the button, ticking a password rule green or gray, showing or
 * dismissing the loading dialog, showing a toast, going home, or showing a timeout dialog. The
 * name is capped at 30 characters, and initData ends by blocking screenshots.
 */
package com.huawei.cloudlink.register;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import unnamed.AccessibilityUtil;
import unnamed.AppContextUtils;
import unnamed.CommonDialogBuilder;
import unnamed.ConfDialogBuilder;
import unnamed.ConfPageView;
import unnamed.ConfProgressDialog;
import unnamed.DialogHelper;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.KeyboardUtil;
import unnamed.RegisterPresenter;
import unnamed.SelectionActionCallback;
import unnamed.ToastHelper;
import unnamed.UrlOpener;

public class CompleteInfoActivity extends BaseActivity implements ConfPageView {

    private static final String LOG_TAG = "CompleteInfoActivity";

    private RegisterPresenter presenter;

    private MultifunctionEditText nameInput;

    private MultifunctionEditText passwordInput;

    private TextView pwdRule1View;

    private TextView pwdRule2View;

    private Button enterButton;

    private ConfProgressDialog dialog;

    /**
     * Replaces only the left drawable (index 0) with the tick icon and keeps the top, right and
     * bottom ones at indices 1 to 3 of getCompoundDrawables.
     */
    private void setRuleIcon(TextView textView, int iconId) {
        textView.setCompoundDrawablesWithIntrinsicBounds(getDrawable(iconId), textView.getCompoundDrawables()[1],
                textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
    }

    @Override
    public void setKeepScreenOn(boolean isEnable) {
        // Routes to updateSaveButton, so the flag enables or disables the enter button, subject to
        // that method's empty-name rule.
        runOnUiThread(() -> {
            updateSaveButton(isEnable);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity_complete_info;
    }

    @Override
    public void showError() {
        // Marks password rule 1 as met with a green tick.
        runOnUiThread(() -> {
            setRule1Valid();
        });
    }

    @Override
    public void showText(String errorText, int errorResponse) {
        runOnUiThread(() -> showMessage(errorText, errorResponse));
    }

    @Override
    public void hideToolbar() {
        runOnUiThread(() -> {
            showLoading();
        });
    }

    @Override
    public void dismissLoadingDialogSafely() {
        runOnUiThread(() -> {
            dismissDialog();
        });
    }

    @Override
    public void refreshView() {
        // Marks password rule 2 as not met with a gray tick.
        runOnUiThread(() -> {
            setRule2Invalid();
        });
    }

    @Override
    public void resetState() {
        ErrorLogHelper.logError(LOG_TAG, "goRouteHomePage");
        runOnUiThread(() -> {
            goHomePage();
        });
    }

    @Override
    public void onConfigChanged() {
        runOnUiThread(() -> {
            // Marks password rule 2 as met.
            setRule2Valid();
        });
    }

    @Override
    public void onResume2() {
        runOnUiThread(() -> {
            // Marks password rule 1 as not met.
            setRule1Invalid();
        });
    }

    @Override
    public void updateLayout() {
        runOnUiThread(() -> {
            showTimeoutDialog();
        });
    }

    private static void goHomePage() {
        UrlOpener.openUrlClearTop("cloudlink://hwmeeting/homePage?flag=clearTop");
    }

    private void showTimeoutDialog() {
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        // Neither back nor an outside touch closes this dialog. Its only button closes this
        // activity and opens the register page.
        builder.setCancelable(false).setCanceledOnTouchOutside(false)
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_complete_info_time_out))
                .setMessageColor(R.color.hwmconf_color_gray_333330)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                        (dialog, button, which) -> {
                            onRegisterClicked(dialog, button, which);
                        })
                .show();
    }

    private void onRegisterClicked(Dialog dialog, Button button, int which) {
        ErrorLogHelper.logError(LOG_TAG, "go route register page");
        dialog.dismiss();
        // The activity is finished before the register route is opened.
        finish();
        UrlOpener.openUrl("cloudlink://hwmeeting/register?action=registerAccount&scene=register");
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field means the next showLoading builds a fresh dialog instead of
            // reshowing the dismissed one.
            dialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        ErrorLogHelper.logError(LOG_TAG, "onBackPressed");
        // super.onBackPressed is never called, so back only opens this confirmation. Terminate
        // finishes the activity, continue just closes the dialog, and a tap outside also cancels
        // it.
        CommonDialogBuilder builder = new CommonDialogBuilder(this);
        builder.setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_complete_info_backpressed_tip))
                .setMessageColor(R.color.hwmconf_color_gray_333333)
                .setCanceledOnTouchOutside(true).setCancelable(true)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_register_terminate),
                        R.style.hwmconf_ClBtnTransBgGrayTxt, new DialogHelper.DialogButtonListener() {
                            @Override
                            public void onClick(Dialog dialog, Button button, int which) {
                                ErrorLogHelper.logError(LOG_TAG, "terminate complete info.");
                                dialog.dismiss();
                                finish();
                            }
                        })
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_register_continue),
                        new DialogHelper.DialogButtonListener() {
                            @Override
                            public void onClick(Dialog dialog, Button button, int which) {
                                dialog.dismiss();
                            }
                        })
                .show();
    }

    private void setRule1Valid() {
        setRuleIcon(pwdRule1View, R.mipmap.hwmconf_commonui_icon_tick_green);
    }

    private void setRule1Invalid() {
        setRuleIcon(pwdRule1View, R.mipmap.hwmconf_commonui_icon_tick_gray);
    }

    private void setRule2Valid() {
        setRuleIcon(pwdRule2View, R.mipmap.hwmconf_commonui_icon_tick_green);
    }

    private void setRule2Invalid() {
        setRuleIcon(pwdRule2View, R.mipmap.hwmconf_commonui_icon_tick_gray);
    }

    private void updateSaveButton(boolean isEnable) {
        String inputStr = nameInput.getText().toString();

        // An empty name overrides the flag, so the button stays disabled whatever the caller
        // passed.
        if (TextUtils.isEmpty(inputStr)) {
            isEnable = false;
        }

        // Clickable, enabled and the background (save style or gray) always change together.
        enterButton.setClickable(isEnable);
        enterButton.setEnabled(isEnable);
        enterButton.setBackground(getDrawable(isEnable
                ? R.drawable.hwmconf_server_setting_save
                : R.drawable.hwmconf_commonui_bg_button_gray));
    }

    @Override
    protected void logDestroy() {
        super.logDestroy();
    }

    @Override
    public void initView() {
        nameInput = (MultifunctionEditText) findViewById(R.id.hwmconf_phoneverification_name_input);
        passwordInput = (MultifunctionEditText) findViewById(R.id.hwmconf_phoneverification_password_input);
        pwdRule1View = (TextView) findViewById(R.id.complete_info_pwd_rule_1);
        pwdRule2View = (TextView) findViewById(R.id.complete_info_pwd_rule_2);
        enterButton = (Button) findViewById(R.id.hwmconf_phoneverification_enter_cloud_meeting);

        nameInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), nameInput);
    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {
    }

    private void showLoading() {
        // Builds a dialog on first use or after dismissDialog cleared it; otherwise the existing
        // dialog is shown again.
        if (dialog == null) {
            ConfDialogBuilder b = new ConfDialogBuilder(this);
            dialog = b.show();
        } else {
            dialog.show();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle("", "");
    }

    @Override
    public void initData() {
        // Requires presenter, created in initObservers, to be set already, since this call has no
        // null check.
        presenter.initData(getIntent());

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (presenter != null) {
                    // Each edit sends the whole current password to the presenter for rule
                    // checking.
                    presenter.checkPasswordRule(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        passwordInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());

        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presenter != null) {
                    presenter.submitRegistration(nameInput.getText().toString());
                }
            }
        });
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Caps the name at 30 characters. For example, a paste that makes it 35 is cut to
                // the first 30 and set back, with the cursor moved to the end. That setText fires
                // this listener again with 30 characters, which then match, so it stops.
                String newStr = charSequence.toString().substring(0, Math.min(30, charSequence.length()));
                if (!charSequence.toString().equals(newStr)) {
                    nameInput.setText(newStr);
                    DisplayUtils.setSafeSelection(nameInput, newStr.length());
                }
                if (presenter != null) {
                    // Name changes also re-run the password check on the current password text.
                    presenter.checkPasswordRule(passwordInput.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        preventScreenShot();
    }

    private void showMessage(String content, int isPwdErr) {
        // Hides the keyboard from the name field, then shows the toast; the int argument becomes
        // the toast's vertical offset.
        KeyboardUtil.hideSoftInput(this, nameInput);
        ToastHelper.getInstance().setContext(this).setText(content).setOffsetY(isPwdErr).show();
    }

    @Override
    public void initObservers() {
        presenter = new RegisterPresenter(this);
    }
}
