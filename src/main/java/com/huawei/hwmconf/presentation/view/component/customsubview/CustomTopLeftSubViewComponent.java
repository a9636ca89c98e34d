/*
 * Custom sub-view for the top-left slot. It is placed directly at the event's getPageNum and
 * getPageSize coordinates, shifted right by the left display-cutout safe inset when hosted in an
 * Activity. If either value is negative, the position is left unchanged and only a warning is
 * logged.
 */
package com.huawei.hwmconf.presentation.view.component.customsubview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.PageParams;
import unnamed.SubviewPosition;

public class CustomTopLeftSubViewComponent extends CustomSubViewComponent {
    public CustomTopLeftSubViewComponent(Context context) {
        this(context, null);
    }

    @Override
    protected SubviewPosition getCustomSubViewPosition() {
        return SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_TOP_LEFT;
    }

    @Override
    protected String getLogTag() {
        return "CustomTopLeftSubViewComponent";
    }

    @Override
    protected void updatePosition(PageParams pageParams) {
        if (pageParams.getPageNum() < 0 || pageParams.getPageSize() < 0) {
            ErrorLogHelper.logWarning(getLogTag(), "handleCustomSubViewPositionEvent failed, "
                    + "customSubViewPositionEvent getX() is " + pageParams.getPageNum() + " ,getY() is "
                    + pageParams.getPageSize());
            return;
        }
        int leftSafeInset = 0;
        // The inset can only be read from an Activity context; any other context uses 0. Example:
        // event (40, 120) with a 90 px inset puts the view at (130, 120).
        if (getContext() instanceof Activity) {
            leftSafeInset = DisplayUtils.getCutoutSafeInsetLeft((Activity) getContext());
        }
        setX(pageParams.getPageNum() + leftSafeInset);
        setY(pageParams.getPageSize());
    }

    public CustomTopLeftSubViewComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTopLeftSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomTopLeftSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
