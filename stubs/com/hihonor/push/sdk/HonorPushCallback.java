/*
 * Stand-in for the Honor push SDK: the answer to a request. See HonorPushClient.
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String errorMessage);
}
