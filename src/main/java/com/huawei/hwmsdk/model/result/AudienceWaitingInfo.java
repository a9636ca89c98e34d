/*
 * Exposes a single cover page URI string, null until assigned.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Audience waiting info.
 */
public class AudienceWaitingInfo {
    private String coverPageUri;

    public String getCoverPageUri() {
        return coverPageUri;
    }
}
