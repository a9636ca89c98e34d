package com.huawei.hwmsdk.model.result;

/**
 * Sensitive word list.
 */
public class SensitiveWordList {
    private String sensitiveWordList;

    public String getSensitiveWordList() {
        return sensitiveWordList;
    }
}
