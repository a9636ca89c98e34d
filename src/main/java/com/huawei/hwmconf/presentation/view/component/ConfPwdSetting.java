/*
 * A FrameLayout with a meeting password form: a switch that turns the password on or off, a
 * numeric password field shown only while it is on, a meeting id tip and a confirm button.
 * isPwdOpen is kept in step with the password layout's visibility by the switch listener and by
 * setIsOpenPwdState. The confirm click hides the keyboard and reports the typed text and that flag
 * to ConfPwdListener. setConfVmrPwd preloads a password, records it in a ConfPwdCache and notifies
 * the listener. A nested ActivityBinder subclass supplies the screen title through
 * getComponentHelper.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmsdk.enums.MeetingIdType;

import unnamed.HwmconfResourceIds;
import unnamed.HwmconfResourceIds2;
import unnamed.ConfPwdCache;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.StringHelper;
import unnamed.ActivityBinder;
import unnamed.DisplayUtils;
import unnamed.SelectionActionCallback;
import unnamed.HwmconfStringIds;

/**
 * 会议密码设置
 */
public class ConfPwdSetting extends FrameLayout implements View.OnClickListener {
    private static final String TAG = ConfPwdSetting.class.getSimpleName();

    private TextView confirmBtn;

    private EditText pwdInput;
    private TextView confIdTips;
    private Switch openPwdSwitch;
    private LinearLayout pwdLayout;

    /**
     * Starts true and mirrors the switch; onClick sends it with the typed password, so a hidden
     * field is still sent but flagged as off.
     */
    private Boolean isPwdOpen = true;
    /**
     * Built during field initialisation around this view, before initView runs.
     */
    private ActivityBinder componentHelper = new GuestPasswordHelper(this);

    /**
     * Updated by setConfVmrPwd each time an accepted password is preloaded.
     */
    private ConfPwdCache pwdManager = new ConfPwdCache();

    /**
     * Package-private and possibly null; every use is null-checked.
     */
    ConfPwdListener listener;

    public ConfPwdSetting(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfPwdSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfPwdSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfPwdSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public ActivityBinder getComponentHelper() {
        return componentHelper;
    }

    /**
     * Uses the application's InputMethodManager and the password field's window token; flag 0
     * hides the keyboard however it was shown.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) AppContextUtils.getApplication()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(pwdInput.getWindowToken(), 0);
        }
    }

    private void initView(Context context) {

        addView(LayoutInflater.from(context).inflate(R.layout.hwmconf_pwd_setting_layout, this, false));

        confirmBtn = findViewById(HwmconfResourceIds2.conf_btn_one);

        if (confirmBtn != null) {
            // The label is set here, replacing any text the layout gave the shared button id.
            confirmBtn.setText(HwmconfStringIds.hwmconf_vmr_conf_pwd_confirm);
            confirmBtn.setOnClickListener(this);
        }

        pwdLayout = findViewById(HwmconfResourceIds.input_vmr_conf_pwd_layout);
        pwdInput = findViewById(HwmconfResourceIds.hwmconf_password_input);
        confIdTips = findViewById(HwmconfResourceIds.vmr_conf_id_tips);

        openPwdSwitch = findViewById(HwmconfResourceIds.hwmconf_open_password);
        if (openPwdSwitch != null) {
            // Turning the switch on shows the field, moves the cursor to the end and forces a
            // masked digits-only input type. Turning it off only hides the layout. Both cases
            // notify the listener, and since CompoundButton fires this only on a real state
            // change, calls to setChecked with the current value are silent.
            openPwdSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isPwdOpen = true;
                        pwdLayout.setVisibility(VISIBLE);
                        // keep the cursor at the end of the existing password
                        DisplayUtils.setSafeSelection(pwdInput, pwdInput.getText().length());
                        pwdInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

                    } else {
                        isPwdOpen = false;
                        pwdLayout.setVisibility(GONE);
                    }
                    if (listener != null) {
                        listener.onPwdOpenChanged(isChecked);
                    }
                }
            });
        }

        pwdInput.setCustomSelectionActionModeCallback(new SelectionActionCallback());
    }

    @Override
    public void onClick(View v) {
        // With no listener, a confirm tap neither hides the keyboard nor sends the input.
        if (listener == null) {
            return;
        }
        if (v.getId() == HwmconfResourceIds2.conf_btn_one) {
            ErrorLogHelper.logError(TAG, " userClick sure btn");
            hideKeyboard();
            listener.onPwdConfirm(pwdInput.getText().toString(), isPwdOpen);
        }
    }

    public void setConfVmrPwd(String pwd) {
        // Null or empty input is ignored, and a value equal to the "password closed" string is not
        // stored or shown, though the cursor is still moved. For example, "123456" fills the
        // field, updates the cache, fires onPwdChanged("123456") and places the cursor at 6.
        if (pwdInput != null && !TextUtils.isEmpty(pwd)) {
            if (!"".equals(pwd) && !AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_vmr_conf_pwd_close).equals(pwd)) {
                pwdManager.update(pwd);
                pwdInput.setText(pwd);
                if (listener != null) {
                    listener.onPwdChanged(pwd);
                }
            }
            DisplayUtils.setSafeSelection(pwdInput, pwd.length());
        }
    }

    public void setIsOpenPwdState(boolean isOpen) {
        // Visibility is set directly, then setChecked may also run the switch listener, which
        // notifies the listener only when the checked state actually changes.
        if (isOpen) {
            pwdLayout.setVisibility(VISIBLE);
        } else {
            pwdLayout.setVisibility(GONE);
        }
        openPwdSwitch.setChecked(isOpen);
        isPwdOpen = isOpen;
    }

    public void setListener(ConfPwdListener listener) {
        this.listener = listener;
    }

    /**
     * Changes only the switch; the switch listener updates the flag, the layout and the listener
     * if the state changes.
     */
    public void setOpenPwdSwitchChecked(boolean isChecked) {
        if (openPwdSwitch != null) {
            openPwdSwitch.setChecked(isChecked);
        }
    }

    /**
     * Personal and cloud meeting types show the id, spaced by StringHelper.formatWithSpaces and
     * trimmed, in a type-specific sentence; any other type, including null, hides the tip.
     */
    public void setVmrConfIdAndType(String confId, MeetingIdType type) {
        confIdTips.setVisibility(VISIBLE);
        if (type == MeetingIdType.PERSONAL_MEETING_TYPE) {
            String txt = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pwd_setting_personal_conf_tips);
            confIdTips.setText(String.format(txt, StringHelper.formatWithSpaces(confId).trim()));
        } else if (type == MeetingIdType.CLOUD_MEETING_TYPE) {
            String txt = AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_pwd_setting_cloud_conf_tips);
            confIdTips.setText(String.format(txt, StringHelper.formatWithSpaces(confId).trim()));
        } else {
            confIdTips.setVisibility(GONE);
        }
    }

    public interface ConfPwdListener {
        void onPwdOpenChanged(boolean isOpen);

        void onPwdConfirm(String pwd, boolean isOpen);

        void onPwdChanged(String pwd);
    }

    /**
     * An inner class, so each instance is tied to its enclosing ConfPwdSetting; it only overrides
     * the title.
     */
    class GuestPasswordHelper extends ActivityBinder {

        public GuestPasswordHelper(@NonNull View view) {
            super(view);
        }

        @Override
        public String getTitle() {
            return AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_guest_password_setting);
        }
    }
}
