/*
 * Declares token access with or without a forced refresh, token listener registration and removal,
 * and a user id lookup.
 */
package com.huawei.agconnect.core.service.auth;

import unnamed.CompletedTask;

public interface AuthProvider {
    CompletedTask getTokens();

    CompletedTask getTokens(boolean forceRefresh);

    void addTokenListener(OnTokenListener listener);

    void removeTokenListener(OnTokenListener listener);

    String getUid();
}
