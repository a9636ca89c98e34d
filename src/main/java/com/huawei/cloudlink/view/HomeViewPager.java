/*
 * A ViewPager that never pages by swipe while touchEnabled stays true and switches pages without
 * animation. In full-screen mode it also treats its children as not scrollable.
 */
package com.huawei.cloudlink.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import unnamed.ErrorLogHelper;

public class HomeViewPager extends ViewPager {

    private static final String TAG = "HomeViewPager";

    /**
     * Starts true and is not changed here, so both touch handlers return false and pages change
     * only through setCurrentItem.
     */
    private boolean touchEnabled = true;

    private boolean fullScreen = false;

    public HomeViewPager(@NonNull Context context) {
        super(context);
    }

    public HomeViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // In full-screen mode, children are reported as not horizontally scrollable.
        return !fullScreen && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return !touchEnabled && !fullScreen && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // If the superclass throws IllegalArgumentException, the event is logged and not
            // intercepted.
            ErrorLogHelper.logWarning(TAG, "[onInterceptTouchEvent]: " + e.toString());
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !touchEnabled && !fullScreen && super.onTouchEvent(ev);
    }

    // 使用false， 使viewPager切换item时没有动画
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    public void setFullScreenState(Boolean enableStateState) {
        fullScreen = enableStateState;
    }
}
