/*
 * Shows a float panel with three text items that clear my annotations, others' annotations or all
 * annotations. Each item uses this view as its click listener; onClick maps the clicked view's id
 * to a ClearMode and asks the data conference SDK to clear. Then it notifies the optional
 * ClickListener. updateTexts reloads the three labels from the application context's string
 * resources.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hwmsdk.DataConfSDK;

import unnamed.AppContextUtils;
import unnamed.ClearMode;
import unnamed.HwmconfStringIds;
import unnamed.ErrorLogHelper;
import unnamed.ViewIds;

public class ClearAnnoView extends FrameLayout implements View.OnClickListener {

    private TextView myAnnoText;

    private TextView otherAnnoText;

    private TextView allAnnoText;

    private ClickListener listener;

    /**
     * Told after every click on this panel, once any clear request has been sent, so the owner can
     * react, for example by hiding the panel.
     */
    public interface ClickListener {
        void onClick();
    }

    public ClearAnnoView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ClearAnnoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClearAnnoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * All three constructors call this, so the listeners are wired however the view is created.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.hwmconf_float_clear_anno_view, this);
        myAnnoText = view.findViewById(ViewIds.clear_my_anno_text);
        myAnnoText.setOnClickListener(this);
        otherAnnoText = view.findViewById(ViewIds.clear_other_anno_text);
        otherAnnoText.setOnClickListener(this);
        allAnnoText = view.findViewById(ViewIds.clear_all_anno_text);
        allAnnoText.setOnClickListener(this);
    }

    public void updateTexts() {
        if (allAnnoText != null) {
            allAnnoText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_clear_all_annotations));
        }
        if (otherAnnoText != null) {
            otherAnnoText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_clear_others_annotations));
        }
        if (myAnnoText != null) {
            myAnnoText.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_clear_mine_annotations));
        }
    }

    @Override
    public void onClick(View v) {
        // Stays null when the id matches none of the three items; then no clear request is sent,
        // but the listener is still notified.
        ClearMode mode = null;
        int id = v.getId();
        if (id == ViewIds.clear_my_anno_text) {
            mode = ClearMode.CLEAR_MYSELF;
        } else if (id == ViewIds.clear_all_anno_text) {
            mode = ClearMode.CLEAR_ALL;
        } else if (id == ViewIds.clear_other_anno_text) {
            mode = ClearMode.CLEAR_OTHER;
        }
        if (mode != null) {
            ErrorLogHelper.logDebug(TAG, "clearAnnotation sdkError: "
                    + DataConfSDK.getPrivateDataConfApi().clearAnnotation(mode));
        }
        if (listener != null) {
            listener.onClick();
        }
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    private static final String TAG = "ClearAnnoView";
}
