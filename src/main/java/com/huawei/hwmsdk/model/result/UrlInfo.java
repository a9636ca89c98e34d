/*
 * Read-only holder of one url string, null on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Url info.
 */
public class UrlInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
