package com.huawei.cloudlink.satisfaction;

import com.huawei.cloudlink.launcher.PrivacyActivity;

import unnamed.SoftKeyboardResizer;

public class SatisfactionActivity extends PrivacyActivity {
    @Override
    public void initView() {
        SoftKeyboardResizer.enableTransparentStatusBar(this);
        super.initView();
    }

    @Override
    public void handleAgree() {
        // Runs the inherited agree handling first, then sets the satisfaction state to 0.
        super.handleAgree();
        SatisfactionManager.setState(0);
    }

    @Override
    public void closeIfNoHistory() {
        // Finishes unconditionally, whatever the back history.
        finish();
    }
}
