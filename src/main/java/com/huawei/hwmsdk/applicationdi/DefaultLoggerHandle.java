/*
 * LogPathProvider that returns the path given at construction, unchanged, on every getLogPath
 * call.
 */
package com.huawei.hwmsdk.applicationdi;

import unnamed.LogPathProvider;

public class DefaultLoggerHandle implements LogPathProvider {
    private String path;

    public DefaultLoggerHandle(String path) {
        this.path = path;
    }

    @Override
    public String getLogPath() {
        return this.path;
    }
}
