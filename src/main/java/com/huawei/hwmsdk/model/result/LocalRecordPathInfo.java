/*
 * Pairs one enum operation with a path string, both null until set, through a getter and a
 * chaining setter for each.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LocalRecordOperation;

public class LocalRecordPathInfo {
    /**
     * 本地录制操作
     */
    private LocalRecordOperation localRecordOperation;
    /**
     * 录制路径
     */
    private String recordPath;

    public LocalRecordOperation getLocalRecordOperation() {
        return localRecordOperation;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public LocalRecordPathInfo setLocalRecordOperation(LocalRecordOperation localRecordOperation) {
        this.localRecordOperation = localRecordOperation;
        return this;
    }

    /**
     * The path is stored as given; nothing here checks that it exists, is absolute, or is
     * non-empty.
     */
    public LocalRecordPathInfo setRecordPath(String recordPath) {
        this.recordPath = recordPath;
        return this;
    }
}
