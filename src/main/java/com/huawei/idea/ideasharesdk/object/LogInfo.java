/*
 * Logging settings for the SDK: a path, a level and an enable switch. All three are fixed in the
 * constructor, because the class has no setters.
 */
package com.huawei.idea.ideasharesdk.object;

/**
 * Where and how much the projection SDK logs.
 */
public class LogInfo {
    private String path;

    private LogLevel logLevel;

    private boolean enable;

    public LogInfo(String path, LogLevel logLevel, boolean enable) {
        this.path = path;
        this.logLevel = logLevel;
        this.enable = enable;
    }

    public String getPath() {
        return path;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public boolean isEnable() {
        return enable;
    }
}
