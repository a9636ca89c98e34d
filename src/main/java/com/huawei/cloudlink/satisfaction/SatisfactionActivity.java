/*
 * Reuses the privacy screen's behaviour, attaching a keyboard resizer before the parent's view
 * setup and always finishing when closeIfNoHistory is called.
 */
package com.huawei.cloudlink.satisfaction;

import com.huawei.cloudlink.launcher.PrivacyActivity;

import unnamed.SoftKeyboardResizer;

public class SatisfactionActivity extends PrivacyActivity {
    @Override
    public void initView() {
        SoftKeyboardResizer.attach(this);
        super.initView();
    }

    @Override
    public void closeIfNoHistory() {
        finish();
    }
}
