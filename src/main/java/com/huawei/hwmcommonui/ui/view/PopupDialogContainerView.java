package com.huawei.hwmcommonui.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Content container of a bottom popup dialog: a downward slide of more than a third of its height
 * tells the slide listener, which closes the dialog. While touch events are disabled the container
 * ignores slides.
 */
public class PopupDialogContainerView extends FrameLayout {
    private OnSlideListener onSlideListener;
    private boolean enableTouchEvent = true;
    private float downY;

    public PopupDialogContainerView(Context context) {
        super(context);
    }

    public PopupDialogContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideListener(OnSlideListener listener) {
        this.onSlideListener = listener;
    }

    public void setEnableTouchEvent(boolean enableTouchEvent) {
        this.enableTouchEvent = enableTouchEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableTouchEvent) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && ev.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enableTouchEvent) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 3f
                && onSlideListener != null) {
            onSlideListener.onSlide();
            return true;
        }
        return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
    }

    /**
     * Told when the user slides the container down far enough to close it.
     */
    public interface OnSlideListener {
        void onSlide();
    }
}
