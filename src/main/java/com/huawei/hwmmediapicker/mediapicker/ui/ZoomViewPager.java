/*
 * A ViewPager that leaves touches to a zoomed-in page and only lets its own paging run when that
 * page is at minimum scale or at a horizontal edge. Both touch entry points go through
 * shouldConsumeTouch, which fetches the current page's ZoomChild from the adapter and refreshes
 * the cached flags on every event. Height defaults to the measured width unless it is specified
 * exactly.
 */
package com.huawei.hwmmediapicker.mediapicker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import unnamed.ErrorLogHelper;
import unnamed.ItemProvider2;
import unnamed.ZoomChild;

public class ZoomViewPager extends ViewPager {
    private ZoomChild zoomChild = null;

    /**
     * A second finger clears this, so that event stays with the child; the next move sets it
     * again.
     */
    private boolean touchInProgress = false;

    private boolean atMinScale = false;

    private boolean atRightEdge = false;

    private boolean atLeftEdge = false;

    /**
     * When true, shouldConsumeTouch returns false once a ZoomChild is found.
     */
    private boolean interceptDisabled = false;

    public ZoomViewPager(Context context) {
        super(context);
    }

    public ZoomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The pager handles the touch outright when the adapter is not an ItemProvider2 or has no
     * child for the current page.
     */
    private boolean shouldConsumeTouch(MotionEvent event) {
        if (!(getAdapter() instanceof ItemProvider2)) {
            return true;
        }
        ItemProvider2 itemProvider = (ItemProvider2)getAdapter();
        ZoomChild currentChild = itemProvider.getItem(getCurrentItem());
        if (currentChild == null) {
            return true;
        }
        zoomChild = currentChild;
        atMinScale = zoomChild.isAtMinScale();
        atRightEdge = zoomChild.isAtMaxTranslationX();
        atLeftEdge = zoomChild.isAtMinTranslationX();

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touchInProgress = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                touchInProgress = false;
                break;
            default:
                break;
        }

        if (touchInProgress && !interceptDisabled) {
            return atMinScale || atRightEdge || atLeftEdge;
        } else {
            return false;
        }
    }

    /**
     * An IllegalArgumentException is logged and the event is left unhandled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (shouldConsumeTouch(event)) {
                return super.onInterceptTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning("", e.toString());
        }
        return false;
    }

    /**
     * Any height mode other than EXACTLY makes the pager square. Example: a width of 1080 with a
     * non-exact height gives 1080x1080.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return;
        }

        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (shouldConsumeTouch(event)) {
                return super.onTouchEvent(event);
            }
        } catch (IllegalArgumentException e) {
            ErrorLogHelper.logWarning("", e.toString());
        }
        return false;
    }
}
