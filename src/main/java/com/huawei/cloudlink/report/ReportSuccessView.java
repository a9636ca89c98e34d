/*
 * Shows the confirmation panel after a report succeeds and forwards a tap on its OK button to a
 * SuccessListener.
 */
package com.huawei.cloudlink.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;

public class ReportSuccessView extends FrameLayout implements View.OnClickListener {

    private SuccessListener listener;

    public ReportSuccessView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReportSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReportSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ReportSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.hwmconf_report_include_success, this, false);
        addView(v);
        Button button = v.findViewById(R.id.report_success_ok);
        // The button is wired only when the layout contains it.
        if (button != null) {
            button.setOnClickListener(this);
        }
    }

    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Other ids, and taps made before setListener, are ignored.
        if (id == R.id.report_success_ok && listener != null) {
            listener.onOkClicked();
        }
    }

    /**
     * Single callback for the OK button; ReportActivity registers its shared ReportPresenter here,
     * and that presenter then moves the flow on.
     */
    public interface SuccessListener {
        void onOkClicked();
    }
}
