/*
 * Reports a bind status and user name through getters; no setters are declared, so both start
 * null.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.BindStatus;

/**
 * Bind account info.
 */
public class BindAccountInfo {
    private BindStatus bindStatus;

    private String userName;

    public BindStatus getBindStatus() {
        return bindStatus;
    }

    public String getUserName() {
        return userName;
    }
}
