/*
 * A LinearLayout whose two constructors both add, as the only child, the
 * BreakoutBubbleTipMenuLayout that ConfModeHelper.createLayout returns. So the variant is fixed
 * once, when the container is built or inflated.
 */
package com.huawei.hwmconf.presentation.view.component.breakout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import unnamed.ConfModeHelper;

/**
 * 分组讨论提示container
 *
 */

public class BreakoutTipMenuContainer extends LinearLayout {
    private BreakoutBubbleTipMenuLayout menuLayout;

    public BreakoutTipMenuContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        addMenu(context);
    }

    private void addMenu(Context context) {
        menuLayout = ConfModeHelper.getInstance().createLayout(context);
        addView(menuLayout);
    }

    public BreakoutTipMenuContainer(Context context) {
        super(context);
        addMenu(context);
    }
}
