/*
 * Wraps a one-button layout that lets a board device start a conference. A tap on the button
 * reaches onClick, which forwards it to the CreateConfListener set through setListener. Every
 * constructor funnels into initLayout, so the button is wired however the view is created.
 * setCreateConfBtnEnable lets the host enable or grey out the button.
 */
package com.huawei.cloudlink.board;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;

import unnamed.AppContextUtils;
import unnamed.RateLimiter;

public class BoardCreateConf extends FrameLayout implements View.OnClickListener {
    private Button createConfButton;

    private CreateConfListener listener;

    public BoardCreateConf(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public BoardCreateConf(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public BoardCreateConf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    public BoardCreateConf(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this frame as parent but not attached, so the layout's params are resolved
        // against this FrameLayout before addView adds it.
        View layout = inflater.inflate(R.layout.hwmconf_include_board_create_conf_layout, this, false);
        addView(layout);
        createConfButton = findViewById(R.id.create_conf_btn);
        // If the layout has no such button the field stays null. The null checks here and in
        // setCreateConfBtnEnable keep the view usable in that case.
        if (createConfButton != null) {
            createConfButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Without a listener the click is dropped before RateLimiter is consulted. Otherwise, a
        // click for which RateLimiter.isThrottledWithin(1000) returns true is ignored.
        if (listener == null) {
            return;
        }
        if (RateLimiter.isThrottledWithin(1000)) {
            return;
        }
        if (id == R.id.create_conf_btn) {
            listener.onCreateConfClick();
        }
    }

    public void setCreateConfBtnEnable(boolean enable) {
        if (createConfButton != null) {
            createConfButton.setEnabled(enable);
            // The text color follows the enabled state: the stroke color when enabled and the
            // normal-four color when disabled, both read from the application's resources.
            createConfButton.setTextColor(enable ? AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_stroke_color) : AppContextUtils.getApplication().getResources().getColor(R.color.hwmconf_color_normal_four));
        }
    }

    public void setListener(CreateConfListener listener) {
        this.listener = listener;
    }

    public interface CreateConfListener {
        /**
         * 点击创建会议按钮
         */
        void onCreateConfClick();
    }
}
