/*
 * Shows four tappable report reasons and turns a tap into a fixed reason code, which it passes to
 * a ReasonListener. Each of the four constructors inflates the same layout, so the view works
 * whether it is built in code or from XML.
 */
package com.huawei.cloudlink.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.CloudLink.R;

public class ReportReasonView extends FrameLayout implements View.OnClickListener {

    private ReasonListener listener;

    public ReportReasonView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public ReportReasonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ReportReasonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public ReportReasonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.hwmconf_report_include_reason, this, false);
        addView(v);
        TextView reason1 = v.findViewById(R.id.report_reason_1);
        if (reason1 != null) {
            // Each reason view is wired only if the layout contains it; a missing one never
            // produces a code.
            reason1.setOnClickListener(this);
        }
        TextView reason2 = v.findViewById(R.id.report_reason_2);
        if (reason2 != null) {
            reason2.setOnClickListener(this);
        }
        TextView reason3 = v.findViewById(R.id.report_reason_3);
        if (reason3 != null) {
            reason3.setOnClickListener(this);
        }
        TextView reason4 = v.findViewById(R.id.report_reason_4);
        if (reason4 != null) {
            reason4.setOnClickListener(this);
        }
    }

    public void setListener(ReasonListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Maps the tapped view to its code: the first to FRAUD, the second to PGD, the third to
        // ILLEGAL and the fourth to OTHER; any other id leaves the code null.
        String selectId = null;
        int id = v.getId();
        if (id == R.id.report_reason_1) {
            selectId = "FRAUD";
        } else if (id == R.id.report_reason_2) {
            selectId = "PGD";
        } else if (id == R.id.report_reason_3) {
            selectId = "ILLEGAL";
        } else if (id == R.id.report_reason_4) {
            selectId = "OTHER";
        }
        // Nothing is reported for an unknown view or while no listener is set.
        if (selectId != null && listener != null) {
            listener.onReasonSelected(selectId);
        }
    }

    /**
     * Receives the chosen code; in ReportActivity this is the shared ReportPresenter.
     */
    public interface ReasonListener {
        void onReasonSelected(String id);
    }
}
