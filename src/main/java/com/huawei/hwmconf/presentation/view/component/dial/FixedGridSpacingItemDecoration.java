/*
 * Gives grid cells equal horizontal insets and a uniform vertical gap of one spacing value.
 */
package com.huawei.hwmconf.presentation.view.component.dial;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class FixedGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int spanCount;

    public FixedGridSpacingItemDecoration(int spanCount, int spacing) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // With spanCount 3 and spacing 12, columns get left/right insets of 12/4, 8/8 and 4/12.
        // Each cell loses 16 px in total and every gap between cells is 12.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        int row = position / spanCount;
        // Only the first row gets a top inset; every row gets a bottom inset, so rows are also one
        // spacing apart.
        if (row == 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
