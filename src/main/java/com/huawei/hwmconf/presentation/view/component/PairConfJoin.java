/*
 * Shows a read-only conference summary taken from an AccountInfo and reports a tap on its single
 * OK button to a ConfirmListener. The layout is inflated and the views are looked up once in
 * initView. bindConfInfo can then be called any number of times to refresh the texts. setListener
 * can be called at any time, since the listener is only read when a click arrives.
 */
package com.huawei.hwmconf.presentation.view.component;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import unnamed.HwmconfResourceIds2;
import unnamed.StringHelper;
import unnamed.AccountInfo;
import unnamed.HwmconfStringIds;

public class PairConfJoin extends FrameLayout implements View.OnClickListener {
    private TextView startTimeView;

    private TextView confIdView;

    private TextView chairmanView;

    private TextView subjectView;

    private ConfirmListener listener;

    public PairConfJoin(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PairConfJoin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PairConfJoin(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public PairConfJoin(@NonNull Context context,
        @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        addView(LayoutInflater.from(context).inflate(
            R.layout.hwmconf_pair_join_layout, this, false));

        // The shared one-button footer is relabelled OK and routed to this view's onClick.
        TextView btnConfirm = (TextView) findViewById(HwmconfResourceIds2.conf_btn_one);
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(this);
            btnConfirm.setText(HwmconfStringIds.hwmconf_common_ok);
        }
        subjectView = findViewById(HwmconfResourceIds2.pair_conf_subject);
        chairmanView = findViewById(HwmconfResourceIds2.pair_conf_chairman);
        confIdView = findViewById(HwmconfResourceIds2.pair_conf_id);
        startTimeView = findViewById(HwmconfResourceIds2.pair_conf_start_time);
    }

    /**
     * Each field is written only if its view exists in the layout; info must be non-null whenever
     * any of the four views is present.
     */
    public void bindConfInfo(AccountInfo info) {
        if (subjectView != null) {
            subjectView.setText(info.getName());
        }
        if (startTimeView != null) {
            startTimeView.setText(info.getPhone());
        }
        if (confIdView != null) {
            // The id string is passed through StringHelper.formatWithSpaces before it is shown.
            confIdView.setText(StringHelper.formatWithSpaces(info.getEmail()));
        }
        if (chairmanView != null) {
            chairmanView.setText(info.getAddress());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // With no listener set, a confirm tap is ignored.
        if (id == HwmconfResourceIds2.conf_btn_one && listener != null) {
            listener.onConfirm();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
