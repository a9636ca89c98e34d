package com.huawei.weLink.widget;

/**
 * A screen that shares content (BFCP) into the call and hears how it went.
 */
public interface BfcpShareListener {
    /**
     * The call ended.
     */
    void onCallClosed();

    /**
     * @param result whether the share started
     */
    void onShareResult(boolean result);
}
