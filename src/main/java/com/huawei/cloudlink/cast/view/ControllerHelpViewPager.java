/*
 * ViewPager that takes over a gesture only when it has moved more sideways than vertically,
 * leaving mostly vertical drags to the page content.
 */
package com.huawei.cloudlink.cast.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class ControllerHelpViewPager extends ViewPager {
    /**
     * Position of the last ACTION_DOWN, the origin that later moves are compared against.
     */
    private float downX = 0;
    private float downY = 0;

    public ControllerHelpViewPager(@NonNull Context context) {
        super(context);
    }

    public ControllerHelpViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = x;
            downY = y;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Ties and mostly vertical moves stay with the children; e.g. 5px right and 20px down
            // returns false, while 30px right and 10px down goes on to the pager's own check.
            if (Math.abs(x - downX) <= Math.abs(y - downY)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
