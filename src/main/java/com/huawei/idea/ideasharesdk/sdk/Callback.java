package com.huawei.idea.ideasharesdk.sdk;

/**
 * Result of an asynchronous call to the projection SDK.
 */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailed(int errorCode, String errorMessage);
}
