/*
 * Shows the safety notice. When its button is pressed, it stores whether the notice should appear
 * again, reopens the main car screen and closes itself. The stored value is the inverse of the
 * checkbox, under the same setting key that the main screen reads to decide whether to start this
 * activity.
 */
package com.huawei.cloudlink.hicar.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;


import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import org.json.JSONException;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.PublicDbServiceImpl;
import unnamed.SettingKey;

public class HiCarSafetyNoticeActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = HiCarSafetyNoticeActivity.class.getSimpleName();

    private CheckBox checkBox;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_hi_car_launcher;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceBundle) {

    }

    @Override
    public void initView() {
        ErrorLogHelper.logInfo(TAG, "initView: " + this);
        checkBox = findViewById(R.id.checkbox_do_not_show_again);

        // Only this button is wired to the listener, and onClick ignores any other id.
        findViewById(R.id.conf_btn_one).setOnClickListener(this);
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onClick(View v) {
        int itemId = v.getId();
        switch (itemId) {
            case R.id.conf_btn_one:
                saveNoticeChoice();
                break;
            default:
                break;
        }
    }

    private void saveNoticeChoice() {
        //是否勾选 不再提示入会提醒
        if (checkBox != null) {
            boolean checked = checkBox.isChecked();
            try {
                // Example: a checked box stores "false", which the main screen parses to false, so
                // the notice is skipped; an unchecked box stores "true", and the notice shows
                // again next time.
                PublicDbServiceImpl.getInstance(AppContextUtils.getApplication())
                        .addSysConfig(SettingKey.IS_SHOW_SAFETY_NOTICE.getKey(),
                                String.valueOf(!checked))
                        .subscribe(s -> ErrorLogHelper.logInfo(TAG, "IS_SHOW_SAFETY_NOTICE: " + !checked),
                                e -> ErrorLogHelper.logError(TAG, e.toString()));
            } catch (JSONException e) {
                ErrorLogHelper.logError(TAG, e.toString());
            }
        }
        startHiCarMainActivity();
        // Finishing takes the notice off the back stack, so going back from the main screen does
        // not land on it again.
        finish();
    }

    private void startHiCarMainActivity() {
        Intent intent = new Intent(this, HiCarMainActivity.class);
        intent.setAction("huawei.intent.action.HICAR");
        intent.putExtra("isHiCarMode", true);
        startActivity(intent);
    }
}
