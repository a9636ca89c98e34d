package com.huawei.hwmbiz.state;

/**
 * Sticky event: whether the signed-in user is a free user.
 */
public class IsFreeUserState {
    private final boolean freeUser;

    public IsFreeUserState(boolean freeUser) {
        this.freeUser = freeUser;
    }

    public boolean isFreeUser() {
        return freeUser;
    }
}
