/*
 * Holds the native handle for the Usg API through SdkApi and adds nothing of its own.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.common.SdkApi;

/**
 * 会议Usg API
 */
public class IConfUsg extends SdkApi {
    public IConfUsg(long cPointer) {
        super(cPointer);
    }
}
