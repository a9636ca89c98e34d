/*
 * One clickable crumb of BreadCrumbsView: an inflated label and arrow show a Crumb's title, and a
 * click forwards the crumb to the registered callback. setTabDept has to be called before any
 * click, since the click handler reads the crumb's last flag.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.FailureCallback;
import unnamed.HwmconfResourceIds;

/**
 * BreadCrumbsItem 由BreadCrumbsView来管理
 */
public class BreadCrumbsItem extends LinearLayout {
    private TextView label;

    private BreadCrumbsView.Crumb tab;

    private ImageView arrow;

    private FailureCallback callback;

    public BreadCrumbsItem(Context context) {
        super(context);
        initView(context);
    }

    public BreadCrumbsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BreadCrumbsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BreadCrumbsItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated without a parent, then added as the only child of this LinearLayout.
        View layout = View.inflate(context, R.layout.hwmconf_breadcrombs_item, null);
        label = layout.findViewById(HwmconfResourceIds.hwmconf_breadcrombs_text);
        arrow = layout.findViewById(HwmconfResourceIds.hwmconf_breadcrombs_arrow);
        setOnClickListener(this::onItemClicked);
        addView(layout);
    }

    private void onItemClicked(View v) {
        // Clicks on the last crumb are dropped, since trimming the list after it would remove
        // nothing.
        if (tab.isLast()) {
            return;
        }
        if (callback != null) {
            callback.onSuccess(tab);
        }
    }

    public BreadCrumbsView.Crumb getTabDept() {
        return tab;
    }

    public void setBreadCrumbsItemCallback(FailureCallback callback) {
        this.callback = callback;
    }

    public void setTabDept(BreadCrumbsView.Crumb value) {
        // A null crumb leaves the previous one and its text unchanged.
        if (value == null) {
            return;
        }
        tab = value;
        if (label != null) {
            label.setText(tab.getTitle());
            // Only the last crumb gets #333333 text and a hidden arrow; the others get #999999 and
            // keep the arrow as inflated.
            if (tab.isLast()) {
                label.setTextColor(Color.parseColor("#333333"));
                // 最后一项没有箭头
                arrow.setVisibility(GONE);
            } else {
                label.setTextColor(Color.parseColor("#999999"));
            }
        }
    }
}
