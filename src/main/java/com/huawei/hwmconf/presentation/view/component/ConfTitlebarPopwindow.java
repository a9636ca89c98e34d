/*
 * A display-cutout-aware component that adds no behavior of its own. Its three constructors pass
 * straight to the parent, and it supplies its simple class name as the log tag.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.huawei.hwmcommonui.ui.view.SupportsDisplayCutoutsComponent;

public class ConfTitlebarPopwindow extends SupportsDisplayCutoutsComponent {

    private static final String TAG = ConfTitlebarPopwindow.class.getSimpleName();

    public ConfTitlebarPopwindow(Context context) {
        super(context);
    }

    public ConfTitlebarPopwindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfTitlebarPopwindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the simple class name, computed once into TAG.
     */
    @Override
    protected String getLogTag() {
        return TAG;
    }

}
