package com.huawei.hwmcommonui.ui.swiperefreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.cloudlink.meetingspace.view.component.HWMPullRefreshLayout;

/**
 * Pull-to-refresh for the contact lists: the pull container with a single refresh callback and a
 * refreshing switch that the list turns off when its data has arrived.
 */
public class HWMSwipeRefreshLayout extends HWMPullRefreshLayout {
    public HWMSwipeRefreshLayout(Context context) {
        super(context);
    }

    public HWMSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        setOnPullRefreshListener(new OnPullRefreshListener() {
            @Override
            public void onOverScroll(int overScrollTop) {
            }

            @Override
            public void onRefresh() {
                listener.onRefresh();
            }

            @Override
            public void onPullStateChanged(int type) {
            }
        });
    }

    /**
     * Only ending a refresh has an effect; a refresh starts by pulling.
     */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            stopRefresh();
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
