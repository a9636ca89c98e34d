/*
 * Shows a list of conference items for a hard-terminal join screen and reports choices to a
 * HardTerminalListener. The constructor inflates the layout, sizes the status-bar placeholder,
 * sets the title, wires the back view, and builds the RecyclerView with a ConfListItemAdapter that
 * calls back into this view. Adapter callbacks are forwarded: an item click becomes onItemChecked
 * and a join click becomes onItemUnchecked. updateList feeds the adapter and toggles the empty
 * view, and setTerminalNumber fills the count text.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.huawei.hwmconf.presentation.adapter.ConfListItemAdapter;
import com.huawei.hwmsdk.model.result.ConfListItem;

import java.util.List;

import unnamed.HwmconfResourceIds2;
import unnamed.AppContextUtils;
import unnamed.DisplayUtils;
import unnamed.HwmconfStringIds;

public class InviteHardTerminal extends FrameLayout implements ConfListItemAdapter.OnConfItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ConfListItemAdapter adapter;
    private HardTerminalListener listener;
    private TextView terminalNumberView;

    public InviteHardTerminal(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InviteHardTerminal(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InviteHardTerminal(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InviteHardTerminal(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating against this view without attaching lets the inflated root keep layout params
        // suited to this FrameLayout before addView adds it.
        View mainView = inflater.inflate(R.layout.hwmconf_hard_terminal_join_conf_layout, this, false);
        addView(mainView);
        LinearLayout conferenceStatusBar = findViewById(HwmconfResourceIds2.conf_status_bar);
        if (conferenceStatusBar != null) {
            ViewGroup.LayoutParams params = conferenceStatusBar.getLayoutParams();
            if (params != null) {
                // The placeholder bar takes the status bar's height, so the title sits below the
                // status bar.
                params.height = DisplayUtils.getStatusBarHeight(AppContextUtils.getApplication());
                conferenceStatusBar.setLayoutParams(params);
            }
        }

        TextView titleText = findViewById(HwmconfResourceIds2.conf_title_text);
        if (titleText != null) {
            titleText.setText(HwmconfStringIds.hwmconf_hard_terminal_join_conf);
        }

        View backView = findViewById(HwmconfResourceIds2.conf_title_back_view);
        if (backView != null) {
            backView.setOnClickListener(this);
        }

        recyclerView = findViewById(HwmconfResourceIds2.conf_list_recyclerview);
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setScrollRatio(0.5);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // Zero change and move durations, plus disabled change animations, make a list refresh
            // redraw items in place without animating.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0);
                recyclerView.getItemAnimator().setMoveDuration(0);
            }
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        // The adapter reports item clicks and join clicks back to this view through the two
        // callbacks below.
        adapter = new ConfListItemAdapter(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        emptyView = findViewById(HwmconfResourceIds2.conf_list_empty);
        terminalNumberView = findViewById(HwmconfResourceIds2.terminal_number);
    }

    @Override
    public void onJoinClick(ConfListItem confListItem) {
        if (listener != null) {
            listener.onItemUnchecked(confListItem);
        }
    }

    @Override
    public void onConfItemClick(ConfListItem confListItem) {
        if (listener != null) {
            listener.onItemChecked(confListItem);
        }
    }

    /**
     * The adapter gets the list as given, null included; the empty view shows for a null or empty
     * list and hides otherwise.
     */
    public void updateList(List list) {
        if (adapter != null) {
            adapter.setConfList(list);
        }

        if (list == null || list.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }

        int id = v.getId();
        // The back view is the only view handled here; clicks from anything else are ignored.
        if (id == HwmconfResourceIds2.conf_title_back_view) {
            listener.onBackClicked();
        }
    }

    public interface HardTerminalListener {
        void onItemChecked(ConfListItem listItem);

        void onItemUnchecked(ConfListItem listItem);

        void onBackClicked();
    }

    public void setListener(HardTerminalListener listener) {
        this.listener = listener;
    }

    /**
     * The count text is shown exactly as passed; nothing happens if the view was not found in the
     * layout.
     */
    public void setTerminalNumber(String terminalCount) {
        if (terminalNumberView != null) {
            terminalNumberView.setText(terminalCount);
        }
    }
}
