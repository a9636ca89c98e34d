/*
 * Holds a login account with old and new passwords; the two password fields are independent, and
 * nothing here compares or validates them.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Register pwd param.
 */
public class RegisterPwdParam {
    private String loginAccount;

    private String newLoginPwd;

    private String oldLoginPwd;

    public RegisterPwdParam setLoginAccount(String loginAccount) {
        this.loginAccount = loginAccount;
        return this;
    }

    public RegisterPwdParam setNewLoginPwd(String newLoginPwd) {
        this.newLoginPwd = newLoginPwd;
        return this;
    }

    public RegisterPwdParam setOldLoginPwd(String oldLoginPwd) {
        this.oldLoginPwd = oldLoginPwd;
        return this;
    }
}
