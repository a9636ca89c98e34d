/*
 * Shows the conference schedule as a RecyclerView fed by a ConfListItemAdapter, with an
 * empty-state layout when there is nothing to list. The adapter reports item taps and per-item
 * join taps, which are passed on to one ConfListListener. setItems replaces the adapter data. For
 * a null or empty list it also shows the empty layout and fills its message with a day range read
 * from the usage configuration.
 */
package com.huawei.cloudlink.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.CloudLink.R;
import com.huawei.hwmconf.presentation.adapter.ConfListItemAdapter;
import com.huawei.hwmconf.presentation.view.component.CustomLayoutManager;
import com.huawei.hwmsdk.model.result.ConfListItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.UsgConfigImpl;

/**
 * 会议日程View
 */
public class ConfList extends FrameLayout implements ConfListItemAdapter.OnConfItemClickListener {
    private static final String logTag = "ConfList";

    @Nullable
    private TextView noMeetingText;

    @Nullable
    private LinearLayout emptyLayout;

    @Nullable
    private ConfListItemAdapter adapter;

    @Nullable
    private ConfListListener listener;

    /**
     * 会议日程回调监听
     */
    public interface ConfListListener {
        // 会议列表条目点击
        void onItemSelected(ConfListItem item);

        // 会议列表一键加入会议
        void onJoinConf(ConfListItem item);
    }

    public ConfList(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ConfList(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConfList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ConfList(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        addView(layoutInflater.inflate(R.layout.hwmconf_conf_list_layout, this, false));
        RecyclerView recyclerView = findViewById(R.id.conf_list_recyclerview);
        // 初始化RecycleView
        CustomLayoutManager customLayoutManager = new CustomLayoutManager(getContext());
        customLayoutManager.setScrollRatio(0.5);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(customLayoutManager);
            recyclerView.setHasFixedSize(true);
            if (recyclerView.getItemAnimator() != null) {
                // Move and change durations are set to zero and change animations are turned off,
                // so data refreshes redraw rows without animating them.
                recyclerView.getItemAnimator().setMoveDuration(0);
                recyclerView.getItemAnimator().setChangeDuration(0);
            }
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }

        // This view is the adapter's click listener, so taps arrive in onConfItemClick and
        // onJoinClick below.
        adapter = new ConfListItemAdapter(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        emptyLayout = findViewById(R.id.conf_list_empty);
        noMeetingText = findViewById(R.id.conf_no_meeting_to_attend);
    }

    private void showDayRange(Integer item) {
        // The day count is turned into a string before formatting; a range of 7 is inserted as
        // "7".
        noMeetingText.setText(
                String.format(AppContextUtils.getContext().getString(R.string.hwmconf_no_meeting_recent_new),
                        "" + item));
    }

    // 会议列表条目点击
    @Override
    public void onConfItemClick(ConfListItem confListItem) {
        if (listener != null) {
            listener.onItemSelected(confListItem);
        }
    }

    // 会议列表条目的加入会议按钮点击
    @Override
    public void onJoinClick(ConfListItem confListItem) {
        if (listener != null) {
            listener.onJoinConf(confListItem);
        }
    }

    public void setListener(ConfListListener listener) {
        // Logs the listener reference that is being set; passing null stops all forwarding.
        ErrorLogHelper.logError(logTag, " setListener listener: " + listener);
        this.listener = listener;
    }

    public void setConfListJoinConfBtnEnable(boolean enabled) {
        if (adapter != null) {
            // The enabled flag goes straight to the adapter's join mode, and this view keeps no
            // copy of it.
            adapter.setJoinMode(enabled);
        }
    }

    public void setItems(List list) {
        if (adapter != null) {
            adapter.setConfList(list);
        }
        // Null and zero-size lists both count as empty. Each empty call starts a new day-range
        // lookup, whose result is applied on the main thread and whose error is only logged.
        if (list != null && list.size() != 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            UsgConfigImpl.getInstance(AppContextUtils.getApplication())
                    .getConfListDayRange()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(item -> showDayRange(item), e -> logError(e));
        }
    }

    /**
     * Lookup failures become warning-level log lines built from the throwable's toString.
     */
    private static void logError(Throwable e) {
        ErrorLogHelper.logWarning(logTag, e.toString());
    }
}
