/*
 * Base for in-meeting screens. On each resume it applies the conference UI settings (audio
 * disallowed in ConfUIConfig and all float windows removed) unless a subclass returns false from
 * shouldApplyUiConfig. It then adds a hidden breakout tip container under the content root once
 * per instance, skipping InMeetingActivity, and configuration changes are rebroadcast through
 * ConfigChangeNotifier.
 */
package com.huawei.hwmconf.presentation.view.activity;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.breakout.BreakoutTipMenuContainer;

import unnamed.AppContextUtils;
import unnamed.BaseView2;
import unnamed.ConfigChangeNotifier;
import unnamed.ErrorLogHelper;
import unnamed.FloatWindowManager;

public class InMeetingBaseActivity extends ConfBaseActivity implements BaseView2 {
    private static final String TAG = "InMeetingBaseActivity";

    private boolean breakoutTipAdded;

    @Override
    protected void onResume() {
        super.onResume();

        if (shouldApplyUiConfig()) {
            applyConfUiConfig();
        }

        // The flag stays false when the root was not a ViewGroup, so the insertion is retried on
        // the next resume.
        if (breakoutTipAdded) {
            return;
        }

        if (this instanceof InMeetingActivity) {
            ErrorLogHelper.logInfo(TAG, "is InMeetingActivity");
            return;
        }

        View rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (rootView instanceof ViewGroup) {
            BreakoutTipMenuContainer container = new BreakoutTipMenuContainer(this);
            container.setVisibility(View.GONE);
            ((ViewGroup) rootView).addView(container);
            breakoutTipAdded = true;
        } else {
            ErrorLogHelper.logWarning(TAG, "root view is not view group");
        }
    }

    /**
     * Hook for subclasses; returning false skips applyConfUiConfig on resume.
     */
    protected boolean shouldApplyUiConfig() {
        return true;
    }

    private void applyConfUiConfig() {
        ConfUIConfig.getInstance().setAllowAudio(false);

        FloatWindowManager.getInstance().removeAllFloatWindows(AppContextUtils.getApplication());
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        ConfigChangeNotifier.getInstance().notifyConfigurationChanged(newConfig);
    }
}
