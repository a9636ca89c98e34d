/*
 * Device certificate screen with one clickable text and a titled navigation bar. The click handler
 * only writes a log entry, and the remaining init hooks are empty.
 */
package com.huawei.cloudlink.login.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import unnamed.AppContextUtils;
import unnamed.DebouncedClickListener;
import unnamed.ErrorLogHelper;

public class DeviceCertificateActivity extends BaseActivity {

    private final static String TAG = "DeviceCertificateActivity";

    @Override
    public void initView() {
        TextView textView = findViewById(R.id.device_certificate_text);
        textView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_device_certificate;
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners() {
        // Titles the navigation bar with the device certificate string and an empty subtitle.
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_login_device_certificate), "");
    }

    @Override
    public void initData() {

    }

    /**
     * Debounced listener bound to the certificate text in initView. A click only records an
     * error-level log line and starts nothing else.
     */
    View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            if(v.getId() == R.id.device_certificate_text) {
                ErrorLogHelper.logError(TAG, "add device certificate.");
            }
        }
    };
}
