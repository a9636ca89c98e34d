/*
 * List adapter base that binds to a SoftDownListView, tracks its scroll state through a listener
 * it installs, and calls onLoadForView for the visible rows whenever scrolling comes to rest.
 * While the list scrolls, notifyDataSetChanged still notifies at once. In some cases it also marks
 * a load as pending, and the scroll listener then sends one more notification when the list next
 * turns idle. Scroll tracking and row loading do nothing until setListView is called. A scroll
 * listener already on the list keeps receiving every event.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huawei.hwmchat.view.widget.pulltorefresh.SoftDownListView;

/**
 * ListView adapter base class that loads the visible rows once scrolling stops
 * and defers data change notifications while the list is scrolling.
 */
public abstract class PullToLoadListBase extends ListItemAdapter
{
    private static final String TAG72 = "qb"+2;
    /**
     * Set when a change arrives mid-scroll and the item count has not changed; cleared when the
     * follow-up notification is sent, and by any later change or rebinding.
     */
    private boolean loadPending = false;
    protected SoftDownListView listView = null; // can be null if not yet bound
    /**
     * Last first-visible position reported by onScroll; stays 0 until the first scroll event.
     */
    private int firstVisibleItem = 0;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private AbsListView.OnScrollListener externalScrollListener;
    private void attachScrollListener()
    {
        if (listView == null) return;
        // The listener already on the list is kept so that ScrollForwarder can pass every event on
        // to it.
        externalScrollListener = listView.getOnScrollListener();
        listView.setOnScrollListener(new ScrollForwarder());
    }

    /*
     * Just convenience method, careful about null pointer
     */
    private View getChildAt(int position)
    {
        return listView == null ? null : listView.getChildAt(position);
    }

    /*
     * Just convenience method, careful about null pointer
     */
    private int getChildCount()
    {
        return listView == null ? 0 : listView.getChildCount();
    }

    private boolean isAtTopAndIdle()
    {
        // True only when the first visible row is 0 and the user is dragging the list by touch.
        return firstVisibleItem == 0 && isTouchScrolling();
    }

    private void loadVisibleViews()
    {
        if (listView == null) return;
        // Adapter positions do not count headers, so child i is list position first+i and adapter
        // position first+i-headers. With 2 headers and first visible position 1, child 0 is a
        // header and is skipped, and child 1 becomes row 0.
        int visiblePosition = listView.getFirstVisiblePosition();
        int requiredFirstPosition = listView.getHeaderViewsCount();

        int nItems = getCount();

        for (int i = 0; i < getChildCount(); i++)
        {
            View view = getChildAt(i);
            if (view != null)
            {
                int index = visiblePosition + i;

                if (index < requiredFirstPosition)
                {
                    continue;
                }

                // Stops at the first position past the data, which also skips any footer rows.
                if (nItems <= index - requiredFirstPosition)
                {
                    break;
                }
                onLoadForView(view, index - requiredFirstPosition);

                // If scrolling starts again during a load, the remaining rows wait for the next
                // idle state.
                if (!isScrollIdle())
                {
                    break;
                }
            }
        }
    }

    /**
     * 是否到达底部
     */
    public boolean isAtBottom() {
        boolean atBottom = false;

        if (null == listView) {
            return atBottom;
        }

        int headerViewsCount = listView.getHeaderViewsCount();
        int footerViewsCount = listView.getFooterViewsCount();

        int lastVisibleIndex = listView.getLastVisiblePosition();
        int itemCount = listView.getCount();

        // The list counts as at the bottom when its count is no more than last visible + headers +
        // footers: with 20 rows, 1 header and 1 footer, a last visible position of 18 counts as
        // the bottom.
        if (itemCount <= (lastVisibleIndex + headerViewsCount + footerViewsCount)) {
            atBottom = true;
        }

        return atBottom;
    }

    /**
     * 是否到达顶部
     */
    public boolean isAtTop() {
        boolean atTop = false;

        if (null == listView) {
            return atTop;
        }

        if (0 == listView.getFirstVisiblePosition()) {
            atTop = true;
        }

        return atTop;
    }

    /**
     * 是否处于滚动空闲状态
     */
    public boolean isScrollIdle() {
        return (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Override
    public void notifyDataSetChanged()
    {
        if (listView != null && !isScrollIdle()) // the list is scrolling
        {
            Adapter adapter = listView.getAdapter();
            if (adapter == null) // no adapter set yet
            {
                loadPending = false;
                super.notifyDataSetChanged();
                return;
            }
            // If the list and adapter counts differ, the pending flag is cleared and only the
            // immediate notification below is sent.
            if (listView.getCount() != adapter.getCount())
            {
                loadPending = false;
            }
            // at the top while touch scrolling: treat as idle and notify now
            else if (isAtTopAndIdle())
            {
                // Forcing idle here makes later checks treat the list as idle until the next
                // scroll-state event.
                scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
                loadPending = false;
            }
            else
            {
                // Same count while scrolling away from the top: a second notification is queued
                // for when scrolling stops.
                loadPending = true;
            }
        }
        else
        {
            loadPending = false;
        }
        // Every path reaches an immediate notification; loadPending only adds a later repeat.
        super.notifyDataSetChanged();
    }

    public boolean isTouchScrolling()
    {
        return AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState;
    }

    public void onLoadForView(View view, int position)
    {
        // Receives adapter positions with the headers already subtracted.
        ErrorLogHelper.logInfo(TAG72," onLoadForView ");
        // To be overridden
    }

    public void loadIfIdle() {
        // Called on every scroll-state change, so the visible rows load each time scrolling stops.
        if (!isScrollIdle()) return;

        loadVisibleViews();
    }

    /**
     * 绑定listView
     */
    public void setListView(SoftDownListView listView)
    {
        this.listView = listView;
        // Rebinding drops any follow-up still pending from the previous list.
        loadPending = false;
        attachScrollListener();
    }

    public void notifyItemAt(int position)
    {
        // Passes listView as it is, so before setListView this hands null to renderItem.
        renderItem(listView, position);
    }

    private class ScrollForwarder implements AbsListView.OnScrollListener
    {
        @Override
        public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
            // Only the position is recorded; isAtTopAndIdle reads it.
            firstVisibleItem = firstVisible;

            if (externalScrollListener != null)
            {
                externalScrollListener.onScroll(view, firstVisible, visibleCount, totalCount);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int state) {
            scrollState = state;
            // The state is stored before loading so that loadVisibleViews sees the new idle state;
            // the wrapped listener is called after the rows load.
            loadIfIdle();
            if (externalScrollListener != null)
            {
                externalScrollListener.onScrollStateChanged(view, state);
            }

            // deliver the notification deferred while scrolling
            if (loadPending && isScrollIdle())
            {
                loadPending = false;
                // Calls the base notification directly, which skips the override so the pending
                // logic does not run again.
                PullToLoadListBase.super.notifyDataSetChanged();
            }
        }
    }
}
