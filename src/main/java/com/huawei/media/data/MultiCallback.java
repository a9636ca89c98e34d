package com.huawei.media.data;

/**
 * The object the native data conference calls back for a conference made by confMultiNew.
 */
public interface MultiCallback {
    void multicallback(int handle, int mainType, int subType, long reserve, String data, byte[] buffer);
}
