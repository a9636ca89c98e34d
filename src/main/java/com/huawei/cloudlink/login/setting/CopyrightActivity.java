package com.huawei.cloudlink.login.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.Locale;

import unnamed.AppContextUtils;
import unnamed.DateUtil;
import unnamed.ErrorLogHelper;
import unnamed.LanguageUtil;

public class CopyrightActivity extends BaseActivity {
    private static final String TAG = "CopyrightActivity";

    /**
     * Set only by showAppVersion; it keeps the layout's own text when the version cannot be read.
     */
    private TextView copyRightVersion;

    @Override
    public void initView() {
        copyRightVersion = findViewById(R.id.copy_right_version);
        TextView descryptionOne = findViewById(R.id.copy_right_descryption_one);
        // The first description is filled only for simplified Chinese; otherwise it is blank.
        if (!Locale.SIMPLIFIED_CHINESE.equals(LanguageUtil.getSystemLocale(AppContextUtils.getContext()))) {
            descryptionOne.setText("");
        } else {
            descryptionOne.setText(R.string.hwmconf_login_copyright_content);
        }
        TextView descryptionTwo = findViewById(R.id.copy_right_descryption_two);
        descryptionTwo.setText(AppContextUtils.getContext().getString(R.string.hwmconf_cloud_copyright_content, DateUtil.getCurrentYear()));
        showAppVersion();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_login_activity_copyright;
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void parseIntentExtras(Bundle savedInstanceState) {

    }

    @Override
    public void initListeners() {
        initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(R.string.hwmconf_soft_copyright_description), "");
    }

    @Override
    public void initData() {

    }

    /**
     * Looks up this app's own package and shows the app name, one space, then versionName. A null
     * package manager or package info returns without changing the text, and NameNotFoundException
     * is only logged as a warning.
     */
    private void showAppVersion() {
        try {
            PackageManager packageManager = getApplication().getPackageManager();

            if (packageManager == null) {
                return;
            }

            PackageInfo packageInfo = packageManager.getPackageInfo(getApplication().getPackageName(), 0);

            if (packageInfo == null) {
                return;
            }
            String appVersion = packageInfo.versionName;
            copyRightVersion.setText(AppContextUtils.getContext().getString(R.string.hwmconf_new_app_name) + " " + appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "get NameNotFoundException "+e.toString());
        }
    }

}
