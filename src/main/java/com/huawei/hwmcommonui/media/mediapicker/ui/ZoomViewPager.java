/*
 * Lets a pager share horizontal swipes with the zoomable page it shows. For each intercepted or
 * handled event it asks the adapter for the current page's ZoomController. It passes the event on
 * to ViewPager only while that image is at default scale or panned to a horizontal edge and no
 * second finger has just gone down; otherwise the page keeps the event. It also sizes itself
 * square when its height is not fixed.
 */
package com.huawei.hwmcommonui.media.mediapicker.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.huawei.hwmcommonui.media.viewer.adapter.ZoomPagerAdapter;
import unnamed.ErrorLogHelper;

public class ZoomViewPager extends ViewPager {
    private ZoomController currentZoomView = null;
    private boolean touchActive = false;
    private boolean atDefaultScale = false;
    private boolean atLeftEdge = false;
    private boolean atRightEdge = false;
    private boolean interceptDisabled = false;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adapters of other types, or pages without a controller, leave normal paging untouched. A
     * second finger going down makes that event return false so the pinch stays with the image;
     * down and move events set touchActive back to true.
     */
    private boolean shouldHandleTouch(MotionEvent event) {
        if (!(this.getAdapter() instanceof ZoomPagerAdapter)) {
            return true;
        } else {
            ZoomPagerAdapter pagerAdapter = (ZoomPagerAdapter)this.getAdapter();
            ZoomController view = pagerAdapter.getZoomController(this.getCurrentItem());
            if (view == null) {
                return true;
            } else {
                currentZoomView = view;
                atDefaultScale = currentZoomView.isAtDefaultScale();
                atLeftEdge = currentZoomView.isAtLeftEdge();
                atRightEdge = currentZoomView.isAtRightEdge();
                // Action codes: 0 down, 2 move, 5 second pointer down; other actions keep the
                // previous value.
                switch(event.getAction() & MotionEvent.ACTION_MASK) {
                    case 0:
                        touchActive = true;
                        break;
                    case 2:
                        touchActive = true;
                        break;
                    case 5:
                        touchActive = false;
                }

                return !interceptDisabled && (atDefaultScale || atLeftEdge || atRightEdge) && touchActive;
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean allowSuperTouch = false;

        try {
            if (this.shouldHandleTouch(event) && super.onInterceptTouchEvent(event)) {
                allowSuperTouch = true;
            }

            return allowSuperTouch;
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError("", e.toString());
            return false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 1073741824 is MeasureSpec.EXACTLY; a fixed height is kept, otherwise the height is set
        // equal to the measured width.
        if (MeasureSpec.getMode(heightMeasureSpec) == 1073741824) {
            return;
        }
        int maxHeight = getMeasuredWidth();
        this.setMeasuredDimension(maxHeight, maxHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean allowSuperTouch = false;

        try {
            if (this.shouldHandleTouch(event) && super.onTouchEvent(event)) {
                allowSuperTouch = true;
            }

            return allowSuperTouch;
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logError("", e.toString());
            return false;
        }
    }
}
