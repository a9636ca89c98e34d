package com.huawei.hwmconf.presentation.model.jsmodel;

import com.huawei.base.model.BaseModel;

/**
 * Getters only; a new instance holds null and 0.
 */
public class Mobile extends BaseModel {
    private String number;
    private int isSelected;

    public String getNumber() {
        return number;
    }

    public int getIsSelected() {
        return isSelected;
    }
}
