package com.huawei.hwmbiz.state;

/**
 * Event: a page has changed the password of an account.
 */
public class PasswordChangeFinishedEvent {
    private final String account;

    private final String password;

    public PasswordChangeFinishedEvent(String account, String password) {
        this.account = account;
        this.password = password;
    }

}
