/*
 * Routes a toolbar's touches through a GestureDetector built from a caller-supplied
 * GestureCallback, with long press turned off. Interception follows the detector's answer, so
 * gestures the callback consumes are taken away from child views, and onTouchEvent also reports
 * each ACTION_UP through onActionUp. Passing null drops the detector and restores plain
 * LinearLayout handling.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class DragToolbarView extends LinearLayout {
    public DragToolbarView(Context context) {
        super(context);
    }

    public DragToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DragToolbarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private GestureDetector gestureDetector;

    private GestureCallback gestureCallback;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            // Returning the detector's result lets this view steal a gesture from its children
            // whenever the callback consumes the event.
            return gestureDetector.onTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null) {
            if (gestureCallback != null && event.getAction() == MotionEvent.ACTION_UP) {
                // onActionUp runs before the detector sees the up event.
                gestureCallback.onActionUp();
            }
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setGestureDetectorListener(GestureCallback callback) {
        this.gestureCallback = callback;
        if (callback == null) {
            this.gestureDetector = null;
            return;
        }

        gestureDetector = new GestureDetector(getContext(), callback);
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * onActionUp does nothing unless a subclass overrides it.
     */
    public static class GestureCallback extends GestureDetector.SimpleOnGestureListener {
        public void onActionUp() {
        }
    }

}
