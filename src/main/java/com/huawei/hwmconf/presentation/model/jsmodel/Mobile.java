/*
 * Read-only phone number plus an int selection flag; no setters exist, so unfilled fields read
 * null and 0.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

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
