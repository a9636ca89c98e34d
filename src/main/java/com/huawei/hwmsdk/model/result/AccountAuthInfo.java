/*
 * Holds an account and password set by chainable setters; only the password has a getter in this
 * class.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Account auth info.
 */
public class AccountAuthInfo {
    private String password;

    private String account;

    public String getPassword() {
        return password;
    }

    public AccountAuthInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public AccountAuthInfo setPassword(String password) {
        this.password = password;
        return this;
    }
}
