/*
 * A FrameLayout panel that shows the conference security list, implementing ContentLayout so
 * callers can query its height and set its orientation. The one- and two-argument constructors
 * chain to the three-argument one, whose initView inflates the popup layout, gives the
 * RecyclerView a vertical LinearLayoutManager and a new ConfSecurityListAdapter, and adds the
 * layout as its only child. setLandscape can then switch the content gravity and show or hide the
 * top bar.
 */
package com.huawei.hwmconf.presentation.view.component.meetingsecurity;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppContextUtils;
import unnamed.ContentLayout;
import unnamed.ViewIds;

public class MeetingSecurityInfoView extends FrameLayout implements ContentLayout {


    private ViewGroup container;

    private ConfSecurityListAdapter adapter;
    private RecyclerView recyclerView;

    public MeetingSecurityInfoView(@NonNull Context context) {
        this(context, null);
    }

    private View topView;

    private boolean landscape;

    private LinearLayout contentLayout;

    public MeetingSecurityInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeetingSecurityInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        // With a null root the layout's own root layout params are dropped, and addView below
        // gives it FrameLayout's default params.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.hwmconf_layout_popup_meeting_security, null);
        contentLayout = container.findViewById(ViewIds.ll_container);
        // landscape is still false during construction, so the panel always starts in portrait:
        // top-start gravity with the top bar shown.
        contentLayout.setGravity(landscape ? Gravity.CENTER_VERTICAL : (Gravity.TOP | Gravity.START));
        topView = container.findViewById(ViewIds.layout_top);
        topView.setVisibility(landscape ? GONE : VISIBLE);
        recyclerView = container.findViewById(ViewIds.conf_security_info_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new ConfSecurityListAdapter(context);
        recyclerView.setAdapter(adapter);
        addView(container);
    }

    @Override
    public int getContentHeight() {
        // A fixed dimension resource, the same whatever the row count or orientation.
        return AppContextUtils.getContext().getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_260);
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        landscape = isLandscape;
        // The flag is stored even if a view is missing; the same two mappings as in initView are
        // reapplied.
        if (contentLayout != null) {
            contentLayout.setGravity(landscape ? Gravity.CENTER_VERTICAL : (Gravity.TOP | Gravity.START));
        }
        if (topView != null) {
            topView.setVisibility(landscape ? GONE : VISIBLE);
        }
    }
}
