/*
 * Menu button that passes bubble-tip calls on to a BubbleTipsView delegate and can show the tip
 * for a fixed time. Calling toggleBubbleTip(true) shows the tip anchored at this button and posts
 * a hide on the main thread after 3000 ms. Each toggle first cancels any pending hide. Until a
 * delegate is set, every tip call does nothing.
 */
package com.huawei.hwmconf.presentation.view.component.bubblemenu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.hwmconf.presentation.view.component.SlideListMenuButton;

import unnamed.AppContextUtils;
import unnamed.BubbleTipsView;

public class BubbleTipMenuLayout extends SlideListMenuButton implements BubbleTipsView {

    /**
     * Delegate that actually shows the tip. It stays null until setBubbleView gets a non-null
     * view, and a later null argument never clears it.
     */
    private BubbleTipsView bubbleView;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public BubbleTipMenuLayout(Context context) {
        super(context);
    }

    @Override
    public void hideBubbleTips() {
        if (bubbleView != null) {
            bubbleView.hideBubbleTips();
        }
    }

    @Override
    public void showBubbleTipsAt(View view) {
        if (bubbleView != null) {
            bubbleView.showBubbleTipsAt(view);
        }
    }

    public void toggleBubbleTip(boolean isVisible) {
        // Cancelling first means a second show within 3 s gets a full 3 s again, and an explicit
        // hide is not followed by a leftover timed hide.
        handler.removeCallbacks(hideRunnable);
        if (isVisible) {
            showBubbleTipsAt(this);
            // 3 seconds
            handler.postDelayed(hideRunnable, 3 * 1000);
        } else {
            hideBubbleTips();
        }
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hideBubbleTips();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending hide so it cannot run after the view has left the window.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void setBubbleTipsText(String text) {
        if (bubbleView != null) {
            bubbleView.setBubbleTipsText(text);
        }
    }

    public void setBubbleView(BubbleTipsView view) {
        if (view != null) {
            this.bubbleView = view;
        }
    }

    public void setMenuBtnRes(int iconRes) {
        setImageResource(iconRes);
    }

    public void setTipsText(int resId) {
        // A zero or negative id is treated as no resource, and the tip text is cleared to an empty
        // string instead.
        if (resId > 0) {
            setBubbleTipsText(AppContextUtils.getContext().getString(resId));
        } else {
            setBubbleTipsText("");
        }
    }
}
