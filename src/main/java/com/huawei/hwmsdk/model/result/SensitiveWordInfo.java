/*
 * Read-only holder of one sensitive-words string, listed by SensitiveWordList.
 */
package com.huawei.hwmsdk.model.result;

/**
 * Sensitive Word Info.
 */
public class SensitiveWordInfo {
    private String sensitiveWords;

    public String getSensitiveWords() {
        return sensitiveWords;
    }
}
