/*
 * Extends ListView with a fan-out of scroll events: the constructor installs one internal listener
 * on the base class, and it forwards each scroll callback to the listener stored by
 * setOnScrollListener and then to the extra X listener. Size changes go to a separate listener
 * after the base class has handled them.
 */
package com.huawei.hwmchat.view.widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Chat history list. It reports size changes (the soft keyboard opening or closing) and passes
 * every scroll event to an extra listener, so the one set with setOnScrollListener keeps working.
 */
public class SoftDownListView extends ListView {
    private OnSizeChangeListener sizeChangeListener;
    private OnXScrollListener xScrollListener;
    private OnScrollListener scrollListener;

    public SoftDownListView(Context context) {
        this(context, null);
    }

    public SoftDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The base class must get this internal listener directly; the overridden
        // setOnScrollListener below only stores its argument, so calling it here would never
        // register anything with the list.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Either listener may be null; the stored one is called before the X listener, in
                // both callbacks.
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(view, scrollState);
                }
                if (xScrollListener != null) {
                    xScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (scrollListener != null) {
                    scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                if (xScrollListener != null) {
                    xScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Replaces only the forwarded target; the internal listener stays registered with the base
        // class, so the X listener keeps receiving events.
        scrollListener = l;
    }

    /**
     * Returns the listener set by the caller, not the internal one the list actually holds.
     */
    public OnScrollListener getOnScrollListener() {
        return scrollListener;
    }

    public void setOnXScrollListener(OnXScrollListener l) {
        xScrollListener = l;
    }

    public void setOnSizeChangeListener(OnSizeChangeListener l) {
        sizeChangeListener = l;
    }

    /**
     * With pulling enabled the list can be dragged past its top, where older messages load.
     */
    public void setPullEnabled(boolean enabled) {
        setOverScrollMode(enabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChange();
        }
    }

    public interface OnSizeChangeListener {
        void onSizeChange();
    }

    public interface OnXScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
