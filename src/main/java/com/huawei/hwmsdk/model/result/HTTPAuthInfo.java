/*
 * Holds HTTP authentication input as an HTTPAuthMode plus user name and password strings. Each is
 * set by a chained setter that returns this.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.HTTPAuthMode;

/**
 * HTTPAuthInfo
 */
public class HTTPAuthInfo {
    private HTTPAuthMode mode;
    private String userName;
    /**
     * The password is kept in a plain String field, and getPassword returns it unchanged.
     */
    private String password;

    public HTTPAuthMode getMode() {
        return mode;
    }

    public String getPassword() {
        return password;
    }

    public String getUserName() {
        return userName;
    }

    public HTTPAuthInfo setMode(HTTPAuthMode mode) {
        this.mode = mode;
        return this;
    }

    public HTTPAuthInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public HTTPAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
