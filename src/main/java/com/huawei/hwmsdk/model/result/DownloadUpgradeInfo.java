/*
 * Parameters for downloading an upgrade: a version path, a target file path, a keepDownload flag,
 * a timeout and a local file size, each set through a setter that returns this for chaining.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Download upgrade info.
 */
public class DownloadUpgradeInfo {
    private String versionPath;

    /**
     * Fields left unset keep Java defaults: null paths, false for keepDownload, and 0 for the
     * timeout and the local size.
     */
    private boolean keepDownload;

    private int downloadTimeout;

    private int localFileSize;

    private String filePath;

    public DownloadUpgradeInfo setDownloadTimeout(int downloadTimeout) {
        this.downloadTimeout = downloadTimeout;
        return this;
    }

    public DownloadUpgradeInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public DownloadUpgradeInfo setKeepDownload(boolean keepDownload) {
        this.keepDownload = keepDownload;
        return this;
    }

    public DownloadUpgradeInfo setLocalFileSize(int localFileSize) {
        this.localFileSize = localFileSize;
        return this;
    }

    public DownloadUpgradeInfo setVersionPath(String versionPath) {
        this.versionPath = versionPath;
        return this;
    }
}
