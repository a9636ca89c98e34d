/*
 * Grid of selected contacts that reports vertical swipes and turns item taps into callbacks
 * carrying the tapped adapter item. onTouchEvent records where the touch went down. On release it
 * reports a vertical swipe of more than 50 px to the scroll callback. While scrolling is disabled
 * it swallows move events and marks the gesture as moved, which makes handleItemClick drop the tap
 * that follows. setAdapter keeps a SelectedContactAdapter for item lookup, and
 * setOnItemClickListener always installs the internal handler.
 */
package com.huawei.contact.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

import unnamed.FailureCallback;
import unnamed.SelectedContactAdapter;

/**
 * 已添加联系人列表
 *
 */
public class AddContactGridView extends GridView {
    private FailureCallback itemClickCallback;

    private SelectedContactAdapter adapter;

    /**
     * True from the start of onMeasure until the next onLayout, so isMeasuring tells whether a
     * measure pass has not yet been followed by a layout.
     */
    private boolean measuring;

    private float downX;

    private float downY;

    private float upY;

    private float moveY;

    private float moveX;

    /**
     * Starts true, so move events are consumed and the grid does not scroll until
     * setDisableScroll(false) is called.
     */
    private boolean disableScroll = true;

    private FailureCallback scrollCallback;

    /**
     * Set by a move of more than 10 px while scrolling is disabled, and cleared after each handled
     * click, so a drag is not counted as a tap.
     */
    private boolean moved;

    /**
     * First visible position captured at touch down; a downward swipe is only reported when this
     * was below 5.
     */
    private int firstVisible = 0;

    public AddContactGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AddContactGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AddContactGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddContactGridView(Context context) {
        super(context);
    }

    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that followed a drag, or one with no SelectedContactAdapter stored, reports
        // nothing; moved is reset either way so the next tap counts.
        if (!moved && adapter != null) {
            itemClickCallback.onSuccess(adapter.getItem(position));
        }
        moved = false;
    }

    /**
     * 是否正在测量高度
     *
     * @return true,正在测量 false,已经测量好
     */
    public boolean isMeasuring() {
        return measuring;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        measuring = false;
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuring = true;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstVisible = getFirstVisiblePosition();
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                upY = ev.getY();
                // Y grows downward, so down 300 and up 200 gives 100 > 50, an upward swipe
                // reported as true; down 200 and up 300 reports false only when firstVisible was
                // under 5.
                if (downY - upY > 50) {
                    scrollCallback.onSuccess(true);
                } else if (upY - downY > 50 && firstVisible < 5) {
                    scrollCallback.onSuccess(false);
                }
                break;
            default:
                break;
        }
        // Returning true without calling super keeps the grid from scrolling; moves of 10 px or
        // less on both axes leave moved unchanged.
        if (disableScroll && ev.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = ev.getX();
            moveY = ev.getY();
            if (Math.abs(downX - moveX) > 10 || Math.abs(downY - moveY) > 10) {
                moved = true;
            }
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setDisableScroll(boolean scroll) {
        disableScroll = scroll;
    }

    public void setOnItemClickCallBack(FailureCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        // The passed listener is not stored; every click is routed to handleItemClick, so calling
        // this with any value, null included, installs the internal handling.
        super.setOnItemClickListener((adapterView, view, i, id) -> handleItemClick(adapterView, view, i, id));
    }

    public void setViewScrollCallback(FailureCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Other adapter types are still installed, but the field keeps its earlier value, null if
        // none, so taps are not reported through them.
        if (adapter instanceof SelectedContactAdapter) {
            this.adapter = ((SelectedContactAdapter) adapter);
        }
        super.setAdapter(adapter);
    }
}
