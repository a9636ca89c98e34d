/*
 * A compound view that holds an icon and a title, both inflated from a layout into this
 * LinearLayout. Every constructor ends in initView, which looks up the two child views once. The
 * setters forward to those children and do nothing when a child is missing.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ViewIds;

/**
 * 带标题的图标按钮
 */
public class ToolbarButton extends LinearLayout {
    private ImageView iconView;

    private TextView titleView;

    public ToolbarButton(Context context) {
        // Delegating with null attributes reaches the same initView path as inflation from XML.
        this(context, null);
    }

    public ToolbarButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public ToolbarButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * View.inflate with this as the root attaches the inflated views to this button, which is why
     * findViewById on this finds the icon and the title.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        View.inflate(getContext(), R.layout.hwmconf_cl_toolbar_button, this);
        iconView = findViewById(ViewIds.icon);
        titleView = findViewById(ViewIds.title);
    }

    /**
     * set icon background
     * @param resource int
     */
    public void setIconBackgroundResource(int resource) {
        if (iconView != null) {
            iconView.setBackgroundResource(resource);
        }
    }

    public void setImageResource(int resource) {
        if (iconView != null) {
            iconView.setImageResource(resource);
        }
    }

    /**
     * set title text
     * @param text CharSequence
     */
    public void setText(CharSequence text) {
        if (titleView == null) {
            return;
        }
        // Null or empty text hides the title. The text is still assigned afterward, so the title
        // ends up empty either way.
        if (text == null || text.length() == 0) {
            titleView.setVisibility(GONE);
        }
        titleView.setText(text);
    }

    /**
     * set title text
     * @param textRes int
     */
    public void setText(int textRes) {
        if (titleView == null) {
            return;
        }
        // Zero or negative values are not valid resource ids, so the title is hidden and no text
        // is set. Any previous text stays in the view.
        if (textRes <= 0) {
            titleView.setVisibility(GONE);
            return;
        }
        titleView.setText(textRes);
    }
}
