/*
 * Shows a list of conference items for an invite screen and passes choices to a MaxHubListener.
 * initView inflates the layout, builds the RecyclerView with animations off and a
 * ConfListItemAdapter that calls back into this view, and wires the controller button. Item clicks
 * arrive as onItemChecked, join clicks as onItemUnchecked, and the controller button raises
 * onBackClicked. updateList refreshes the adapter and toggles the empty view.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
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

public class InviteMaxHub extends FrameLayout implements ConfListItemAdapter.OnConfItemClickListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout emptyView;
    private ConfListItemAdapter adapter;
    private TextView controllerButton;
    private MaxHubListener listener;

    public InviteMaxHub(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InviteMaxHub(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InviteMaxHub(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public InviteMaxHub(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated against this view but not attached, so the root keeps layout params for this
        // FrameLayout before addView.
        View view = inflater.inflate(R.layout.hwmconf_invite_maxhub_layout, this, false);
        addView(view);

        recyclerView = findViewById(HwmconfResourceIds2.conf_list_recyclerview);
        CustomLayoutManager layoutManager = new CustomLayoutManager(getContext());
        layoutManager.setScrollRatio(0.5);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // List refreshes redraw items in place: change and move durations are zero and change
            // animations are off.
            if (recyclerView.getItemAnimator() != null) {
                recyclerView.getItemAnimator().setChangeDuration(0);
                recyclerView.getItemAnimator().setMoveDuration(0);
            }
            if (recyclerView.getItemAnimator() != null) {
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
            }
        }
        adapter = new ConfListItemAdapter(this);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }

        emptyView = findViewById(HwmconfResourceIds2.conf_list_empty);
        controllerButton = findViewById(HwmconfResourceIds2.controller_button);
        // The controller button is the only view wired to onClick here.
        controllerButton.setOnClickListener(this);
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

    public void updateList(List list) {
        // The adapter gets the list as given; the empty view shows for a null or empty list and
        // hides otherwise.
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
        // A controller button click is reported as onBackClicked.
        if (id == HwmconfResourceIds2.controller_button) {
            listener.onBackClicked();
        }
    }

    public interface MaxHubListener {
        void onItemChecked(ConfListItem listItem);

        void onItemUnchecked(ConfListItem listItem);

        void onBackClicked();
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE; it has no effect if the button was
     * not found.
     */
    public void setControllerButtonVisibility(int visibility) {
        if (controllerButton != null) {
            controllerButton.setVisibility(visibility);
        }
    }

    public void setListener(MaxHubListener listener) {
        this.listener = listener;
    }
}
