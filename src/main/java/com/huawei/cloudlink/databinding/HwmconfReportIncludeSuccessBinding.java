/*
 * Holds a report-success view tree: a LinearLayout root and one Button, both fixed once by the
 * private constructor.
 */
package com.huawei.cloudlink.databinding;

import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The ViewBinding of hwmconf_report_include_success.xml
 */
public final class HwmconfReportIncludeSuccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public final Button reference; callers attach listeners to it directly, since no accessor
     * method exists.
     */
    @NonNull
    public final Button successButton;

    private HwmconfReportIncludeSuccessBinding(@NonNull LinearLayout rootView,
            @NonNull Button successButton) {
        this.rootView = rootView;
        this.successButton = successButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
