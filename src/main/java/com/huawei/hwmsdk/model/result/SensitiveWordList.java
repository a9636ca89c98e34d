/*
 * Read-only wrapper for a list of SensitiveWordInfo; the getter returns the stored list itself.
 */
package com.huawei.hwmsdk.model.result;

import java.util.List;

/**
 * Sensitive word list.
 */
public class SensitiveWordList {
    private List<SensitiveWordInfo> sensitiveWordList;

    public List<SensitiveWordInfo> getSensitiveWordList() {
        return sensitiveWordList;
    }
}
