package com.huawei.hwmcommonui.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;

/**
 * A bar that keeps its content out of the display cutout: when attached to an activity it pads
 * its start and end by the cutout's safe insets.
 */
public abstract class SupportsDisplayCutoutsComponent extends LinearLayout {
    public SupportsDisplayCutoutsComponent(Context context) {
        super(context);
    }

    public SupportsDisplayCutoutsComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportsDisplayCutoutsComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract String getLogTag();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!(getContext() instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) getContext();
        int left = DisplayUtils.getCutoutSafeInsetLeft(activity);
        int right = DisplayUtils.getCutoutSafeInsetRight(activity);
        ErrorLogHelper.logInfo(getLogTag(), "cutout safe insets left: " + left + ", right: " + right);
        setPadding(left, getPaddingTop(), right, getPaddingBottom());
    }
}
