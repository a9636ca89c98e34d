/*
 * Reports a CA version check as a consistency flag, a current version string and a download
 * address, with chained setters.
 */
package com.huawei.hwmsdk.model.result;

/**
 * CA信息
 */
public class QueryCaVersionInfoResult {

    /**
     * isConsistent reads false until set. Nothing here requires downloadUrl to be present when the
     * flag is false, so callers must check it for null.
     */
    private boolean isConsistent;

    // 当前CA版本
    private String currentVersion;

    // CA下载地址
    private String downloadUrl;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean getIsConsistent() {
        return isConsistent;
    }

    public QueryCaVersionInfoResult setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
        return this;
    }

    public QueryCaVersionInfoResult setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public QueryCaVersionInfoResult setIsConsistent(boolean isConsistent) {
        this.isConsistent = isConsistent;
        return this;
    }
}
