package com.huawei.hwmfoundation.hook.api;

/**
 * Base of the service APIs and caches whose data is dropped when the session ends
 */
public interface ClearableApi {
    void onClear();
}
