/*
 * Calls onScrollToBottom when a RecyclerView with a LinearLayoutManager stops scrolling and its
 * last item is fully visible. onScrolled records the direction of the latest scroll, and
 * onScrollStateChanged checks that direction when scrolling goes idle.
 */
package com.huawei.cloudlink.meetingspace.view.component;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView向下滚动到底部时的监听器
 */
public abstract class OnScrollUpListener extends RecyclerView.OnScrollListener
{
    /**
     * Holds whether the latest onScrolled delta was positive (downward); a zero or upward delta
     * clears it.
     */
    private boolean scrolledDown;

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // All four conditions must hold: a layout manager exists, the state is idle, the last
        // completely visible position equals itemCount - 1, and the last move was downward, so an
        // upward fling that settles at the bottom does not fire.
        if (layoutManager != null && newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && scrolledDown)
        {
            onScrollToBottom();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        scrolledDown = dy > 0;
    }

    public abstract void onScrollToBottom();
}
