/*
 * Shows or hides the password entry area of the given ConfPwdSetting when a compound button is
 * toggled, stores the new state in its pwdOpenState field, then tells its listener.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;

import com.huawei.hwmfoundation.utils.EditTextUtils;

class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ConfPwdSetting pwdSetting;

    CheckedListener(ConfPwdSetting pwdSetting) {
        this.pwdSetting = pwdSetting;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            pwdSetting.pwdOpenState = true;
            pwdSetting.pwdLayout.setVisibility(View.VISIBLE);
            // Selection is set to the text length, the end of any existing input, before the field
            // becomes a numeric password input.
            EditTextUtils.setSelection(pwdSetting.pwdInput, pwdSetting.pwdInput.getText().length());
            pwdSetting.pwdInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        } else {
            pwdSetting.pwdOpenState = false;
            pwdSetting.pwdLayout.setVisibility(View.GONE);
        }
        // The listener is optional and is called in both branches, after the state and layout are
        // updated.
        if (pwdSetting.listener != null) {
            pwdSetting.listener.onOpenPwdChanged(isChecked);
        }
    }
}
