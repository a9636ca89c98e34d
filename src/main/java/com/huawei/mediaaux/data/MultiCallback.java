package com.huawei.mediaaux.data;

/**
 * The object the native auxiliary-stream conference calls back, set by confSetMultiCallback.
 */
public interface MultiCallback {
    void multicallback(int type, int subType, int iData, long renverIp, String callbackUrl, byte[] repData);
}
