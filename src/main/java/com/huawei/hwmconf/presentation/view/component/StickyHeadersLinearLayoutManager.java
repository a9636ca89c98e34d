package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.HeaderItemChecker;

/**
 * A vertical list whose adapter marks group headers (HeaderItemChecker): the header of the group
 * at the top stays drawn at the top while its rows scroll under it, and the next header pushes it
 * up. With any other adapter it is a plain LinearLayoutManager.
 */
public class StickyHeadersLinearLayoutManager<T extends RecyclerView.Adapter> extends LinearLayoutManager {

    private final StickyHeaderDecoration decoration = new StickyHeaderDecoration();

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(decoration);
        view.addItemDecoration(decoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(decoration);
    }

    /**
     * Draws a bound copy of the current group's header over the first rows.
     */
    private static final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
        private RecyclerView.ViewHolder header;

        @Override
        public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (!(adapter instanceof HeaderItemChecker) || parent.getChildCount() == 0) {
                return;
            }
            View first = parent.getChildAt(0);
            int firstPosition = parent.getChildAdapterPosition(first);
            if (firstPosition == RecyclerView.NO_POSITION) {
                return;
            }
            int position = findHeaderPosition((HeaderItemChecker) adapter, firstPosition);
            // No header above the first row, or the header row itself still sits fully in view.
            if (position == RecyclerView.NO_POSITION || (position == firstPosition && first.getTop() >= 0)) {
                return;
            }
            View headerView = bindHeader(parent, adapter, position);
            int offset = 0;
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int childPosition = parent.getChildAdapterPosition(child);
                if (childPosition != RecyclerView.NO_POSITION
                    && ((HeaderItemChecker) adapter).isHeaderItem(childPosition)) {
                    // The next group's header pushes this one up as it reaches it.
                    offset = Math.min(0, child.getTop() - headerView.getHeight());
                    break;
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), offset);
            headerView.draw(canvas);
            canvas.restore();
        }

        private static int findHeaderPosition(HeaderItemChecker checker, int fromPosition) {
            for (int position = fromPosition; position >= 0; position--) {
                if (checker.isHeaderItem(position)) {
                    return position;
                }
            }
            return RecyclerView.NO_POSITION;
        }

        /**
         * The header row is created once per view type and bound on each draw, so it shows the
         * group's current text, then measured to the list's width.
         */
        private View bindHeader(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
            int viewType = adapter.getItemViewType(position);
            if (header == null || header.getItemViewType() != viewType) {
                header = adapter.createViewHolder(parent, viewType);
            }
            adapter.bindViewHolder(header, position);
            View view = header.itemView;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            return view;
        }
    }
}
