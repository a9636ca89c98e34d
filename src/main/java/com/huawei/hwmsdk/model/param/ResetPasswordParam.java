/*
 * Bundles a user name, new password and auth token; each chainable setter stores its value without
 * checks.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Reset password param.
 */
public class ResetPasswordParam {
    private String userName;

    private String newPassword;

    private String authToken;

    public ResetPasswordParam setAuthToken(String authToken) {
        this.authToken = authToken;
        return this;
    }

    public ResetPasswordParam setNewPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public ResetPasswordParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
