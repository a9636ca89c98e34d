/*
 * Collects a country code and a phone number, enables the next button based on how valid the
 * number is, and requires the agreement checkbox before telling the listener to continue. Two text
 * watchers work together. A change of country code resets the phone field's length limit. Each
 * phone edit decides again whether the next button is enabled, based on the current country code.
 * Country code selection, focus changes and the next step are handed to a
 * PhoneVerificationListener set through setListener; until one is set, clicks and focus changes do
 * nothing.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.view.edittext.MultifunctionEditText;

import unnamed.ActivityBinder;
import unnamed.AgreementTextBuilder;
import unnamed.AppContext;
import unnamed.AppContextUtils;
import unnamed.HwmconfStringIds;
import unnamed.ViewIds2;
import unnamed.StringHelper;
import unnamed.PhoneNumberFormatter;
import unnamed.ToastHelper;
import unnamed.UtReporter;

public class PhoneVerification extends FrameLayout implements View.OnClickListener {
    TextView nextButton;
    TextView countryCodeView;
    MultifunctionEditText phoneNumberEdit;
    ImageView underlineView;
    View numberSelectView;
    LinearLayout countryCodeLayout;
    private PhoneVerificationListener listener;
    /**
     * Handed out through getComponentHelper; it binds this view to an ActivityBinder whose title
     * is empty.
     */
    private ActivityBinder componentHelper = new ViewComponentHelper(this);
    private CheckBox privacyCheck;

    public PhoneVerification(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PhoneVerification(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhoneVerification(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PhoneVerification(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(
            R.layout.hwmconf_verify_phone_layout, this, false));

        countryCodeLayout = (LinearLayout) findViewById(ViewIds2.conf_select_country_code);
        if (countryCodeLayout != null) {
            countryCodeLayout.setOnClickListener(this);
        }
        countryCodeView = (TextView) findViewById(ViewIds2.conf_country_code);
        numberSelectView = findViewById(ViewIds2.conf_number_select);
        if (countryCodeView != null) {
            countryCodeView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-China code allows up to 14 characters and a China code up to 11.
                    // Length filters only limit new input, so when the code switches to China, an
                    // existing number longer than 11 characters is cleared entirely rather than
                    // cut. phoneNumberEdit is assigned later in initView, which works because this
                    // watcher only runs on later text changes.
                    if (!StringHelper.isChinaPrefix(s.toString())) {
                        phoneNumberEdit.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(14)});
                    } else {
                        phoneNumberEdit.setFilters(new InputFilter[]{
                                new InputFilter.LengthFilter(11)});
                        String text = phoneNumberEdit.getText().toString();
                        if (text.length() > 11) {
                            phoneNumberEdit.setText("");
                        }
                    }
                }
            });
        }
        nextButton = (TextView) findViewById(ViewIds2.conf_btn_one);
        if (nextButton != null) {
            nextButton.setOnClickListener(this);
            nextButton.setText(HwmconfStringIds.hwmconf_next);
        }
        initPhoneNumberInput();
        underlineView = (ImageView) findViewById(ViewIds2.conf_include_phone_number_underline);
        privacyCheck = (CheckBox) findViewById(ViewIds2.hwmconf_verify_phone_privacy_check);
        initPrivacyText();
    }

    private void initPhoneNumberInput() {
        phoneNumberEdit = (MultifunctionEditText) findViewById(ViewIds2.conf_phone_number);
        phoneNumberEdit.setOnFocusChangeListener((v, hasFocus) -> {
            onPhoneFocusChanged(v, hasFocus);
        });
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // For a China code the button follows the China number checks. The second block
                // then overrides the result for any non-China code: six or more characters enable
                // it, so "12345" leaves it disabled and "123456" enables it. Each keystroke that
                // leaves the button enabled sends another phone_number_input report.
                if (StringHelper.isChinaPhone(countryCodeView.getText().toString(), s.toString())
                        && PhoneNumberFormatter.isValidPhoneNumber(s.toString())) {
                    UtReporter.getInstance().reportEvent("AnonymousJoinConf", "phone_number_input", null);
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
                if (!StringHelper.isChinaPrefix(countryCodeView.getText().toString())) {
                    if (s.toString().length() >= 6) {
                        UtReporter.getInstance().reportEvent("AnonymousJoinConf", "phone_number_input", null);
                        nextButton.setEnabled(true);
                    } else {
                        nextButton.setEnabled(false);
                    }
                }
            }
        });
    }

    private void initPrivacyText() {
        // LinkMovementMethod lets the clickable parts of the agreement text respond to taps, and
        // the transparent highlight colour avoids a coloured flash when they are tapped.
        privacyCheck.setText(new AgreementTextBuilder().getAgreementText());
        privacyCheck.setHighlightColor(Color.TRANSPARENT);
        privacyCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Focus changes are passed on together with the edit field itself; without a listener they are
     * dropped.
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (listener != null) {
            listener.onPhoneInputFocusChanged(phoneNumberEdit, hasFocus);
        }
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    public String getCountryCode() {
        // Returns an empty string rather than null when the view is missing; getPhoneNumber
        // follows the same rule.
        return countryCodeView != null ? countryCodeView.getText().toString() : "";
    }

    public String getPhoneNumber() {
        return phoneNumberEdit != null ? phoneNumberEdit.getText().toString() : "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener every click here is ignored, including the country code selector.
        if (listener == null) {
            return;
        }

        if (id == ViewIds2.conf_select_country_code) {
            listener.onCountryCodeClick();
        } else if (id == ViewIds2.conf_btn_one) {
            // The next step is blocked until the agreement is checked. Instead, a centred toast is
            // shown with 2,000 passed as its duration, built by inserting the privacy and
            // agreement names into the need-agree template.
            if (!privacyCheck.isChecked()) {
                ToastHelper.showMessage(String.format(AppContextUtils.getContext().getString(
                    HwmconfStringIds.hwmconf_need_agree_tips),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_privacy),
                    AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_agreement)), 2_000, Gravity.CENTER);
                return;
            }
            listener.onNextClick();
        }
    }

    public void setCountryCode(String countryCode) {
        // An empty or null code is ignored, so the shown code cannot be cleared through this
        // method.
        if (!TextUtils.isEmpty(countryCode) && countryCodeView != null) {
            countryCodeView.setText(countryCode);
        }
    }

    public void setCountryCodeSelectVisibility(int visibility) {
        if (numberSelectView != null) {
            numberSelectView.setVisibility(visibility);
        }
    }

    public void setListener(PhoneVerificationListener listener) {
        this.listener = listener;
    }

    /**
     * Lets the host override the watchers' decision; the next phone edit recalculates it.
     */
    public void setNextBtnEnable(boolean hasFocus) {
        if (nextButton != null) {
            nextButton.setEnabled(hasFocus);
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        // An empty number leaves the field as it is; a non-empty one fires the phone watcher and
        // so re-evaluates the next button.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumberEdit != null) {
            phoneNumberEdit.setText(phoneNumber);
        }
    }

    public void setPhoneNumberUnderlineBackground(boolean hasFocus) {
        if (underlineView != null) {
            // Plain colour resources are used as the underline drawable: one colour while focused,
            // another otherwise.
            if (hasFocus) {
                underlineView.setImageDrawable(AppContext.getApplication().getDrawable(
                    R.color.hwmconf_color_0d94ff));
            } else {
                underlineView.setImageDrawable(AppContext.getApplication().getDrawable(
                    R.color.hwmconf_color_e9e9e9));
            }
        }
    }

    public interface PhoneVerificationListener {
        void onCountryCodeClick();

        void onPhoneInputFocusChanged(EditText edit, boolean hasFocus);

        void onNextClick();
    }

    class ViewComponentHelper extends ActivityBinder {
        public ViewComponentHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return "";
        }
    }
}
