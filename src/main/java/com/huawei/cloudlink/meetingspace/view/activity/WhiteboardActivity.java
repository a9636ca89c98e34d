/*
 * Lists whiteboard files in a RecyclerView, with pull-to-refresh and load-more when the list
 * scrolls to its bottom. A presenter created in initObservers loads the list from the launch
 * Intent and handles item clicks, refresh, load-more and back. It calls back through ActivityView
 * to append or replace adapter items, set the adapter's footer mode, push per-row download
 * progress, stop the refresh indicator, toggle the empty view, show a toast, and show or dismiss a
 * dialog. The footer mode is exposed to the presenter through getRequestCode and setResultCode.
 */
package com.huawei.cloudlink.meetingspace.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.CloudLink.R;
import com.huawei.cloudlink.meetingspace.view.adapter.WhiteboardAdapter;
import com.huawei.cloudlink.meetingspace.view.component.HWMPullRefreshLayout;
import com.huawei.cloudlink.meetingspace.view.component.OnScrollUpListener;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;

import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.ActivityView;
import unnamed.AppContextUtils;
import unnamed.ConfDialogBuilder;
import unnamed.ToastHelper;
import unnamed.WhiteboardFileInfo2;
import unnamed.WhiteboardPresenter;

/**
 * 白板列表页
 */
public class WhiteboardActivity extends BaseActivity implements ActivityView{

    private WhiteboardPresenter presenter;

    private RecyclerView recyclerView;

    private WhiteboardAdapter adapter;

    private LinearLayout emptyView;

    private HWMPullRefreshLayout refreshLayout;

    private ConfDialogBuilder loadingDialog4;

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_meetingspace_activity_whiteboard_layout;
    }

    @Override
    protected void onBackClick() {
        // The activity finishes first and the presenter is told afterwards. The hardware back path
        // in onBackPressed also ends in onBackClicked.
        finish();
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void showMessage(int pos, String id, int progress) {
        if (adapter != null) {
            // The adapter records the progress for that file and rebinds only that row with a
            // payload, not the whole list.
            adapter.updateProgress(pos, id, progress);
        }
    }

    @Override
    public int getRequestCode() {
        if (adapter != null) {
            // Reports the adapter's footer mode. Before initView creates the adapter this is 0.
            return adapter.getMode();
        }
        return 0;
    }

    @Override
    public void initData() {
        if (presenter != null) {
            presenter.loadWhiteboardList(getIntent());
        }
    }

    @Override
    public void initListeners() {
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_whiteboard_folder);
        String subTitle = "";
        initNavigationBarWithSubtitle(title, subTitle);

    }

    @Override
    public void startActivityIntent(final Intent intent) {
        ActivityNavigator.startActivity(this, intent);
    }

    @Override
    public void setResultCode(int code) {
        if (adapter != null) {
            // The code becomes the adapter's footer mode, which triggers a full rebind.
            adapter.setMode(code);
        }
    }

    @Override
    public void showErrorCode(int visibility) {
        if (emptyView != null) {
            // Takes a View visibility constant for the empty-list placeholder.
            emptyView.setVisibility(visibility);
        }
    }

    @Override
    public void parseIntentExtras(final Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

        emptyView = findViewById(R.id.whiteboard_list_is_empty);

        recyclerView = findViewById(R.id.whiteboard_list);
        refreshLayout = findViewById(R.id.swipeLayout);
        // 设置layoutManager
        if (null != recyclerView) {
            // Zero change and move durations, plus disabled change animations, stop frequent
            // progress updates from making rows flash.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0L);
                recyclerView.getItemAnimator().setMoveDuration(0L);
            }
            
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // 创建adapter
        adapter = new WhiteboardAdapter(new WhiteboardAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, final WhiteboardFileInfo2 item) {
                if (presenter != null) {
                    presenter.onItemClicked(position, item);
                }
            }
        });
        
        // set adapter
        if (null != recyclerView) {
            recyclerView.setAdapter(adapter);
        }

        // Only onRefresh acts. Overscroll and pull-state events are ignored.
        refreshLayout.setOnPullRefreshListener(new HWMPullRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onOverScroll(int overScrollTop) {
            }

            @Override
            public void onRefresh() {
                if (presenter != null) {
                    presenter.onRefresh();
                }
            }

            @Override
            public void onPullStateChanged(int type) {
            }
        });
        if (recyclerView != null) {
            // Reaching the bottom of the list asks the presenter for the next page. The presenter
            // later appends it through showMemberList.
            recyclerView.addOnScrollListener(new OnScrollUpListener() {
                @Override
                public void onScrollToBottom() {
                    if (presenter != null) {
                        presenter.onLoadMore();
                    }
                }
            });
        }

        // init visible
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void refreshView() {
        if (refreshLayout != null) {
            // Ends the pull-to-refresh indicator once the presenter has finished reloading.
            refreshLayout.stopRefresh();
        }
    }

    @Override
    public boolean isPermissionGranted(int position) {
        boolean result = false;
        if (recyclerView != null) {
            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (manager != null) {
                int mMinPosition = manager.findFirstVisibleItemPosition();
                int mMaxPosition = manager.findLastVisibleItemPosition();
                if (position >= mMinPosition && position <= mMaxPosition) {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes normally, then the presenter gets the same back
        // notification as the navigation-bar back.
        super.onBackPressed();
        if (presenter != null) {
            presenter.onBackClicked();
        }
    }

    @Override
    public void showMemberList(List list) {
        if (adapter != null) {
            // Load-more path: the rows are added after the existing ones.
            adapter.appendItems(list);
        }
    }

    @Override
    public void updateMemberList(List list) {
        if (adapter != null) {
            // Refresh path: the current rows are replaced entirely.
            adapter.setItems(list);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showProgress(String message, int duration, int topOffset) {
        // The second argument is used as the toast's vertical offset and the third as its gravity.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication())
                .setText(message)
                .setOffsetY(duration)
                .setGravity(topOffset)
                .show();
    }

    @Override
    public void hideProgress() {
        // Each call builds a new dialog, and finishView dismisses only the most recently built
        // one.
        loadingDialog4 = new ConfDialogBuilder(this);
        loadingDialog4.setCanceledOnTouchOutside(false).setCancelable(true).show();
    }

    @Override
    public void finishView() {
        if (null != loadingDialog4) {
            loadingDialog4.dismiss();
        }
    }

    @Override
    public void initObservers() {
        presenter = new WhiteboardPresenter(this);
    }
}
