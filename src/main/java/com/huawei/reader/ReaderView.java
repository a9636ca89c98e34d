package com.huawei.reader;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;

/**
 * Shows one page of its adapter at a time, filling the view.
 */
public class ReaderView extends FrameLayout {
    private Adapter adapter;

    public ReaderView(Context context) {
        super(context);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Replaces the shown page with the adapter's view at index; an index outside the adapter is
     * ignored.
     */
    public void setDisplayView(int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) {
            return;
        }
        View current = getChildCount() > 0 ? getChildAt(0) : null;
        View page = adapter.getView(index, current, this);
        if (page != current) {
            removeAllViews();
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
