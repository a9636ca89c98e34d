/*
 * Custom sub-view for the bottom-center slot. On each placement event it centers itself
 * horizontally on the real display width. It sits above the height carried by the event's
 * getPageSize, with an 8 dp gap.
 */
package com.huawei.hwmconf.presentation.view.component.customsubview;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.PageParams;
import unnamed.SubviewPosition;

public class CustomBottomCenterSubViewComponent extends CustomSubViewComponent {
    public CustomBottomCenterSubViewComponent(Context context) {
        this(context, null);
    }

    @Override
    protected SubviewPosition getCustomSubViewPosition() {
        return SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_CENTER;
    }

    @Override
    protected String getLogTag() {
        return "CustomBottomCenterSubViewComponent";
    }

    @Override
    protected void updatePosition(PageParams pageParams) {
        int margin = DensityUtil.dpToPx(8.0F);
        // Example: a 1080 px wide screen and a 200 px wide view give x = (1080 - 200) / 2 = 440.
        float x = (DisplayUtils.getRealSizeWidth(getContext()) - getWidth()) / 2.0f;
        // Example: a 2340 px tall screen, page size 300, view height 100 and a 24 px margin (8 dp
        // at 3x density) give y = 2340 - 300 - 100 - 24 = 1916.
        float y = DisplayUtils.getRealSizeHeight(getContext()) - pageParams.getPageSize() - getHeight() - margin;
        setX(x);
        setY(y);
    }

    public CustomBottomCenterSubViewComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomCenterSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomBottomCenterSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr,
                                              int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
