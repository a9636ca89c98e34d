/*
 * Custom sub-view for the bottom-right slot. When the toolbar counts as hidden, or the event
 * carries a negative value, it pins itself to the screen's bottom-right corner with an 8 dp side
 * gap and the inherited bottom margin. In portrait with subtitles on, it is lifted by an extra
 * toolbar height. Otherwise it treats getPageNum and getPageSize as the coordinates of its own
 * bottom-right corner.
 */
package com.huawei.hwmconf.presentation.view.component.customsubview;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;

import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;

import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.PageParams;
import unnamed.SubviewPosition;

public class CustomBottomRightSubViewComponent extends CustomSubViewComponent {
    private static final String TAG = "CustomBottomRightSubViewComponent";

    public CustomBottomRightSubViewComponent(Context context) {
        this(context, null);
    }

    @Override
    protected SubviewPosition getCustomSubViewPosition() {
        return SubviewPosition.HWM_CUSTOM_SUBVIEW_POSITION_BOTTOM_RIGHT;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void updatePosition(PageParams pageParams) {
        // A negative value in either field means no usable position was supplied, so the corner
        // fallback is used.
        boolean isPositionViewGone = pageParams.getPageNum() < 0 || pageParams.getPageSize() < 0;
        if (isToolbarHidden() || isPositionViewGone) {
            ErrorLogHelper.logError(TAG, "handleCustomSubViewPositionEvent, isHideToolBar is "
                    + isToolbarHidden() + " ,isPositionViewGone is " + isPositionViewGone);
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            int subtitleOffset = 0;
            // With subtitles on in portrait, the view is raised by toolbarHeight (72 dp) above the
            // bottom margin as well.
            if (isPortrait && SubtitlesManager.getInstance().isSubtitleEnabled()) {
                subtitleOffset = toolbarHeight;
            }
            float x1 = DisplayUtils.getRealSizeWidth(getContext()) - getWidth() - DisplayUtils.dpToPxInt(getContext(), 8.0F);
            // Example: a 2340 px tall screen, bottomMargin 228, subtitle offset 216 and view
            // height 100 give y1 = 1796.
            float y1 = DisplayUtils.getRealSizeHeight(getContext()) - bottomMargin - subtitleOffset - getHeight();
            setX(x1);
            setY(y1);
        } else {
            // The event values mark the bottom-right corner, so subtracting the view's size gives
            // its top-left. For example, (1000, 2000) with a 200x100 view lands at (800, 1900).
            float x2 = pageParams.getPageNum() - getWidth();
            float y2 = pageParams.getPageSize() - getHeight();
            setX(x2);
            setY(y2);
        }
    }

    public CustomBottomRightSubViewComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomBottomRightSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CustomBottomRightSubViewComponent(Context context, AttributeSet attrs, int defStyleAttr,
                                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
