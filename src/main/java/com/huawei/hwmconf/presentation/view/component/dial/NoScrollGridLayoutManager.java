/*
 * Grid layout manager that reports no scrolling in either direction, so a RecyclerView using it
 * cannot be scrolled.
 */
package com.huawei.hwmconf.presentation.view.component.dial;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    public NoScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
