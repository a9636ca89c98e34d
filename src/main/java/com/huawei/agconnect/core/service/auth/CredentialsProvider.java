/*
 * Declares token fetching, with an overload that can force a refresh.
 */
package com.huawei.agconnect.core.service.auth;

import unnamed.CompletedTask;

public interface CredentialsProvider {
    CompletedTask getTokens();

    CompletedTask getTokens(boolean forceRefresh);
}
