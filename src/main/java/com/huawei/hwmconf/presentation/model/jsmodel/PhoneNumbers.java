/*
 * Read-only number and String type pair, the element of Item's phoneNumbers list; no setters
 * exist.
 */
package com.huawei.hwmconf.presentation.model.jsmodel;

import unnamed.BaseModel;

public class PhoneNumbers extends BaseModel {
    // 号码
    private String number;
    // 号码类型
    private String type;

    public String getNumber() {
        return number;
    }

    public String getType() {
        return type;
    }
}
