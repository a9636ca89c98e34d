/*
 * Phone-number entry screen used for both registration and number binding, chosen by the "scene"
 * extra, with an optional bindToken. Each edit is reformatted by PhoneNumberFormatter and
 * re-checked to enable the next button. The next tap sends the space-free number and the
 * privacy-consent state to VerifyCodePresenter and stores the improvement-plan choice in
 * GlobalFlags. The presenter then calls setState, which builds a verification-code route URL with
 * the number, the expire value, the scene and the token, and opens it. A return with result 10103
 * for request 10101 finishes the screen.
 */
package com.huawei.cloudlink.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.BaseLoginActivity;
import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.GlobalFlags;
import unnamed.KeyboardUtil;
import unnamed.MeetingControl;
import unnamed.PhoneNumberFormatter;
import unnamed.AgreementTextBuilder;
import unnamed.UrlOpener;
import unnamed.UtReporter;
import unnamed.VerifyCodePresenter;
import unnamed.VerifyType2;

public class RegisterActivity extends BaseLoginActivity implements MeetingControl {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    private MultifunctionEditText phoneInput;   // 输入框
    private Button nextButton;    // 下一步按钮
    private TextView countryCodeView;

    private VerifyCodePresenter presenter;   // mvp的控制和交互层
    private String scene;

    private ImageView phoneUnderline;   // 输入框下划线
    private CheckBox privacyCheck;    // 隐私协议check
    private CheckBox improvementPlanCheck;    // 用户体改善计划check
    /**
     * Bundle.getString returns null for a missing key, so after parseIntentExtras this may be
     * null. isEnabled and routeToCheckVerifyCode both handle that case.
     */
    private String bindToken = "";

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_register_activity;
    }

    @Override
    protected void dismissBlockingDialogs() {
        KeyboardUtil.hideSoftInput(this, phoneInput);
    }

    @Override
    public void initData() {
        phoneInput.addTextChangedListener(phoneTextWatcher);
        phoneInput.setOnFocusChangeListener(focusChangeListener);
        phoneInput.requestFocus();
        nextButton.setOnClickListener(nextClickListener);
    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle("", "");
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle != null) {
            // scene stays null when the extra is absent, and initView then leaves the layout's
            // default titles.
            scene = bundle.getString("scene");
            bindToken = bundle.getString("bindToken");
            if (!TextUtils.isEmpty(bindToken)) {
                // The event is reported only when a bind token arrived.
                UtReporter.getInstance().reportEvent("ut_event_wechat_register_router", null, "bindPhone");
            }
        }
    }

    @Override
    public void initView() {
        TextView title = (TextView) findViewById(R.id.hwmconf_register_title);
        TextView subTitle = (TextView) findViewById(R.id.hwmconf_register_subtitle);
        phoneInput = (MultifunctionEditText) findViewById(R.id.hwmconf_phoneverification_phone_number_input);
        nextButton = (Button) findViewById(R.id.hwmconf_phoneverification_register_next_step);
        countryCodeView = (TextView) findViewById(R.id.register_country_code);
        phoneUnderline = (ImageView) findViewById(R.id.register_phone_number_underline);
        privacyCheck = (CheckBox) findViewById(R.id.hwmconf_register_privacy_check);
        improvementPlanCheck = (CheckBox) findViewById(R.id.hwmconf_register_user_improvement_plan_check);
        if (!TextUtils.isEmpty(scene)) {
            // "register" selects the registration strings; any other non-empty scene selects the
            // bind-number strings.
            title.setText(getString(scene.equals("register") ? R.string.hwmconf_mobile_register : R.string.hwmconf_bind_number));
            subTitle.setText(getString(scene.equals("register") ? R.string.hwmconf_welcome_sign_in : R.string.hwmconf_bind_number_des));
            if (scene.equals("register")) {
                // The link movement method makes clickable spans in the welcome subtitle respond
                // to taps. The transparent highlight suppresses the pressed color.
                subTitle.setHighlightColor(Color.TRANSPARENT);
                subTitle.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        phoneInput.requestFocus();
        KeyboardUtil.showSoftInput(getWindow(), phoneInput);
        setupPrivacyCheck();
        setupImprovementPlanText();
    }

    @Override
    public void initObservers() {
        presenter = new VerifyCodePresenter(this);
    }

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                // The underline is blue while the input is focused and light gray otherwise.
                phoneUnderline.setImageDrawable(AppContextUtils.getApplication().getDrawable(R.color.hwmconf_color_0d94ff));
            } else {
                phoneUnderline.setImageDrawable(AppContextUtils.getApplication().getDrawable(R.color.hwmconf_color_e9e9e9));
            }
        }
    };

    /**
     * 手机号码输入框监听
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The formatter gets the edit position and the removed length so it can reformat
            // around the change. The length check then runs on the resulting text.
            PhoneNumberFormatter.formatInput(phoneInput, s, start, before);
            checkPhoneNumLen();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 下一步按钮点击监听
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.hwmconf_phoneverification_register_next_step) {
                // Spaces added by the formatter are stripped before sending. The privacy checkbox
                // state is passed along rather than checked here.
                presenter.onClickNextStep(phoneInput.getText().toString().trim().replaceAll(" ", ""), privacyCheck.isChecked());
                // The improvement-plan flag is written on every next tap, whatever the presenter
                // then does.
                GlobalFlags.setFlag(improvementPlanCheck.isChecked());
            }
        }
    };

    /**
     * 根据空格有无来计算手机号码的长度是否满足注册条件
     */
    private void checkPhoneNumLen() {
        String phoneInputNo = phoneInput.getText().toString();
        int phoneInputLen = phoneInputNo.length();
        if (phoneInputLen > 0) {
            // The length counts formatting spaces, so only text exactly 13 characters long is
            // validated. For example, 12 characters disable the button. At 13 characters the
            // spaces are removed and the number is validated.
            if (phoneInputLen == 13) {
                if (PhoneNumberFormatter.isValidPhoneNumber(phoneInputNo.trim().replaceAll(" ", ""))) {
                    updateNextButton(true);
                } else {
                    // A 13-character but invalid number is only logged; the button state is not
                    // changed here.
                    ErrorLogHelper.logError(TAG, "phone num format error.");
                }
            } else {
                updateNextButton(false);
            }
        } else {
            updateNextButton(false);
        }
    }

    /**
     * 设置隐私协议勾选框
     */
    private void setupPrivacyCheck() {
        // Checking privacy consent also checks the improvement-plan box; unchecking it leaves that
        // box alone.
        privacyCheck.setOnCheckedChangeListener((compoundButton, checked) -> onPrivacyCheckChanged(compoundButton, checked));
        // Without LinkMovementMethod, the clickable spans in the agreement text would not receive
        // taps.
        privacyCheck.setMovementMethod(LinkMovementMethod.getInstance());
        privacyCheck.setText(AgreementTextBuilder.buildAgreementText());
        privacyCheck.setHighlightColor(getResources().getColor(R.color.hwmconf_transparent));
    }

    /**
     * 设置用户体验改善计划的可点击文本
     */
    private void setupImprovementPlanText() {
        String agreePlan = AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan1);

        // The plan name is inserted into the template, and indexOf finds its first occurrence. For
        // example, a name of length 6 found at index 4 gives a span from 4 to 10.
        String agreedPlanConfirm = String.format(AppContextUtils.getContext().getString(R.string.hwmconf_experience_plan_agree), agreePlan);

        int agreeStartIndex = agreedPlanConfirm.indexOf(agreePlan);
        int agreeEndIndex = agreeStartIndex + agreePlan.length();

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(agreedPlanConfirm);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // This depends on the presenter created in initObservers.
                presenter.openExperiencePlan();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.hwmconf_color_blue_007DFF));
                // The link is drawn in blue with no underline, so only its color marks it.
                ds.setUnderlineText(false);
            }
        }, agreeStartIndex, agreeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        improvementPlanCheck.setMovementMethod(LinkMovementMethod.getInstance());
        improvementPlanCheck.setText(spannable);
        improvementPlanCheck.setHighlightColor(getResources().getColor(R.color.hwmconf_transparent));
    }

    private void updateNextButton(boolean isEnabled) {
        nextButton.setEnabled(isEnabled);
        nextButton.setClickable(isEnabled);
        nextButton.setBackground(getDrawable(isEnabled ? R.drawable.hwmconf_server_setting_save : R.drawable.hwmconf_commonui_bg_button_gray));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10101 matches the requestCode parameter put into the route URL in
        // routeToCheckVerifyCode.
        if (requestCode == 10101 && resultCode == 10103) {
            //结束当前页面
            this.finish();
        }
    }

    @Override
    public boolean isEnabled() {
        // Reports true only when a non-empty bind token was passed in; a null or empty token gives
        // false.
        return !TextUtils.isEmpty(bindToken);
    }

    @Override
    public void setState(int state) {
        // The state value is used as the expire parameter of the route URL.
        runOnUiThread(() -> routeToCheckVerifyCode(state));
    }

    /**
     * 进入短信页面
     */
    private void routeToCheckVerifyCode(int state) {
        ErrorLogHelper.logError(TAG, " goRouteCheckVerifyCodePage ");
        // If any view or its text is missing, the loading dialog is still dismissed so it does not
        // stay on screen.
        if (countryCodeView == null || countryCodeView.getText() == null || phoneInput == null || phoneInput.getText() == null) {
            dismissLoadingDialogSafely();
            return;
        }
        // target joins the country code without "+" to the space-free number. For example, "+44"
        // and "12 34" give "441234". Null scene and token become empty strings.
        String sb = "cloudlink://hwmeeting/verificationCode?action=checkCode"
                + "&type=" + VerifyType2.MOBILE.getType()
                + "&target=" + countryCodeView.getText().toString().replace("+", "")
                + phoneInput.getText().toString().trim().replaceAll(" ", "")
                + "&expire=" + state
                + "&purpose=" + (scene == null ? "" : scene)
                + "&bindToken=" + (bindToken == null ? "" : bindToken)
                + "&requestCode=10101";
        UrlOpener.openUrl(sb);
        dismissLoadingDialogSafely();
    }

    private void onPrivacyCheckChanged(CompoundButton compoundButton, boolean checked) {
        // The null check covers a checked-change event that fires before initView has bound the
        // second checkbox.
        if (improvementPlanCheck != null && checked) {
            improvementPlanCheck.setChecked(true);
        }
    }
}
