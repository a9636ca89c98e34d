/*
 * Read-only progress pair; the total size is an int, while the current size is a long.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Download progress info.
 */
public class DownloadProgressInfo {
    private int totalFileSize;

    private long curFileSize;

    public long getCurFileSize() {
        return curFileSize;
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }
}
