/*
 * A text view that creates an AutoSizeHelper in each constructor and tells it about new text set
 * through setAutoText.
 */
package com.huawei.hwmconf.presentation.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.AutoSizeHelper;

/**
 * 更新的时候需要使用AutoText
 */
public class AutoSizeTextView extends AppCompatTextView {

    private AutoSizeHelper autoSizeHelper;

    public AutoSizeTextView(Context context) {
        super(context);
        initAutoSizeHelper();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAutoSizeHelper();
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAutoSizeHelper();
    }

    private void initAutoSizeHelper() {
        // Runs in every constructor, so autoSizeHelper is ready before setAutoText can be called.
        autoSizeHelper = AutoSizeHelper.create(this);
    }

    public void setAutoText(String text) {
        // The text is applied to the view first, so the helper works on a view that already shows
        // the new text.
        super.setText(text);
        autoSizeHelper.updateText(text);
    }
}
