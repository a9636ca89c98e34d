/*
 * Read-only key and value string pair; both getters return null on a new instance.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Common config.
 */
public class CommonConfig {
    private String key;

    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
