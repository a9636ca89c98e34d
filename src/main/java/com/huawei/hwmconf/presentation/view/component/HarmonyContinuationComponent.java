/*
 * Inflates a clickable wrapper layout into this LinearLayout. When the wrapper is tapped, it posts
 * a ContinuationClickEvent with the view's context on the default EventBus, so subscribers can
 * react without holding a reference to this view.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;


import org.greenrobot.eventbus.EventBus;

import unnamed.ContinuationClickEvent;
import unnamed.R;
import unnamed.ErrorLogHelper;

public class HarmonyContinuationComponent extends LinearLayout implements View.OnClickListener {
    private View wrapperView;

    public HarmonyContinuationComponent(Context context) {
        super(context);
        initView(context);
    }

    public HarmonyContinuationComponent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HarmonyContinuationComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot set to true adds the layout as
     * children of this view, which is why findViewById on this view can then find the wrapper.
     */
    private void initView(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.hwmconf_component_harmony_continuation_layout, this, true);
        wrapperView = findViewById(R.id.hwmconf_harmony_continuation_component_wrapper);
        wrapperView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        ErrorLogHelper.logDebug("HarmonyContinuationComponent", " HarmonyContinuationComponent onClick ");
        // In this class only the wrapper gets this listener. The id check keeps any other view
        // passed in from posting the event.
        if (v.getId() == R.id.hwmconf_harmony_continuation_component_wrapper) {
            EventBus.getDefault().post(new ContinuationClickEvent(getContext()));
        }
    }
}
