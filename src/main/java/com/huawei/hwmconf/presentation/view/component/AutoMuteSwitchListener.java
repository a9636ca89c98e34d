/*
 * Forwards each checked change of the howl auto-mute switch to the owning ConfSetting's listener,
 * passing along the switch it was built with and the new checked state.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.widget.CompoundButton;

class AutoMuteSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final ConfSetting confSetting;
    final ConfSettingSwitch css;

    AutoMuteSwitchListener(final ConfSetting confSetting, final ConfSettingSwitch css) {
        this.confSetting = confSetting;
        this.css = css;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        confSetting.getListener().onSwitchChanged(css, isChecked);
    }

}
