/*
 * Declares one call that fetches the endpoint domain, optionally forcing a refresh.
 */
package com.huawei.agconnect.core.service;

import unnamed.CompletedTask;

public interface EndpointService {
    CompletedTask getEndpointDomain(boolean forceRefresh);
}
