/*
 * Settings screen with a single switch that mirrors the boolean is_controller_mode in the
 * mjet_preferences store, and it treats a missing value as off. initView reads the stored value
 * into the switch and installs a listener that writes each change straight back, so the preference
 * follows the switch.
 */
package com.huawei.cloudlink.controller;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.ErrorLogHelper;
import unnamed.PreferenceUtil;

/**
 * 遥控器设置页面
 *
 */
public class ControllerSettingsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_controller_settings_activity;
    }

    @Override
    public void initView() {
        Switch controllerModeSwitch = (Switch) findViewById(R.id.controller_mode_switch);
        // The switch is set before the listener is attached, so loading the stored value does not
        // trigger a write.
        controllerModeSwitch.setChecked(PreferenceUtil.getBoolean("mjet_preferences",
            "is_controller_mode", false, getApplicationContext()));
        controllerModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ErrorLogHelper.logError("ControllerSettingsActivity", "controller mode changed isChecked:" + isChecked);
                PreferenceUtil.putBoolean("mjet_preferences",
                    "is_controller_mode", isChecked, getApplicationContext());
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {
        String title = getString(R.string.hwmconf_controller_settings);
        // The title comes from a string resource, and no subtitle is passed.
        initNavigationBarWithSubtitle(title, null);
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initObservers() {

    }
}
