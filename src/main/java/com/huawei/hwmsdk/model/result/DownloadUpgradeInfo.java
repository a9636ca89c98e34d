package com.huawei.hwmsdk.model.result;

/**
 * Download upgrade info.
 */
public class DownloadUpgradeInfo {
    private String versionPath;

    private boolean keepDownload;

    private int downloadTimeout;

    private int localFileSize;

    public DownloadUpgradeInfo setDownloadTimeout(int downloadTimeout) {
        this.downloadTimeout = downloadTimeout;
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
