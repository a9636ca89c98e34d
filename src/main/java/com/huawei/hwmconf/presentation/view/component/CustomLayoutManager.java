/*
 * Vertical linear layout manager that scales each scroll distance by a settable ratio. It also
 * logs IndexOutOfBoundsException from child layout instead of letting it propagate.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.ErrorLogHelper;

public class CustomLayoutManager extends LinearLayoutManager {

    private static final String TAG = CustomLayoutManager.class.getSimpleName();

    /**
     * Defaults to 0 until setScrollRatio is called. With 0, every scroll asks the base class to
     * move 0 px and reports dy as consumed.
     */
    private double scrollRatio;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollRatio(double ratio) {
        scrollRatio = ratio;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            logError("IndexOutOfBoundsException: " + e.toString());
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The scaled distance is truncated to int before scrolling. Example: a ratio of 0.5 and a
        // dy of 40 request 20. If all 20 are scrolled, the full 40 is reported as consumed. At an
        // edge where only 5 move, 5 is returned.
        int scrolled = super.scrollVerticallyBy((int) (scrollRatio * dy), recycler, state);

        if (scrolled == (int) (scrollRatio * dy)) {
            return dy;
        }

        return scrolled;
    }

    private static void logError(String message) {
        ErrorLogHelper.logError(TAG, message);
    }

    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }
}
