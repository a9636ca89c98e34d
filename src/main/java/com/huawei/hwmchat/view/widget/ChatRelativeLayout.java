/*
 * Lets an external listener inspect every touch reaching this layout before its children do, and
 * swallow the touch by returning true.
 */
package com.huawei.hwmchat.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class ChatRelativeLayout extends RelativeLayout {

    private InterruptListener interruptListener;

    public interface InterruptListener {
        boolean onInterrupt(View v, MotionEvent event);
    }
    public ChatRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A listener returning true consumes the event, so neither children nor the default
        // dispatch see it; false or no listener falls back to normal dispatch.
        if (interruptListener != null) {
            if (interruptListener.onInterrupt(this, ev)) {
                return true;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setOnInterruptListener(InterruptListener listener) {
        interruptListener = listener;
    }


    public ChatRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
