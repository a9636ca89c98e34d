package com.huawei.idea.ideasharesdk.object;

/**
 * Log level of the projection SDK.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
