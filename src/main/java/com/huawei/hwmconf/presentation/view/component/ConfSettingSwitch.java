/*
 * A platform Switch that also implements CheckableItem, storing only a caller-set text resource
 * id; its checked text, unchecked text and image accessors all return 0.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

import unnamed.CheckableItem;

public class ConfSettingSwitch extends Switch implements CheckableItem {
    /**
     * Set through setTextRes and returned unchanged by getTextRes; it stays 0 until set.
     */
    private int textRes;

    public ConfSettingSwitch(Context context) {
        super(context);
    }

    public ConfSettingSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfSettingSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getCheckedText() {
        return 0;
    }

    @Override
    public int getUnCheckedText() {
        return 0;
    }

    @Override
    public int getTextRes() {
        return textRes;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public int getImage() {
        return 0;
    }
}
