/*
 * Reports recording state as three independent values: whether permission is held, whether
 * recording is on, and the record mode. Setters return this for chaining. Nothing ties the flags
 * together, so isRecording can be true while hasPermission is false, and recordMode stays null
 * until set.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRecordMode;

public class RecordInfo {
    private boolean hasPermission;
    private boolean isRecording;
    private ConfRecordMode recordMode;

    public boolean getHasPermission() {
        return hasPermission;
    }

    public boolean getIsRecording() {
        return isRecording;
    }

    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    public RecordInfo setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        return this;
    }

    public RecordInfo setIsRecording(boolean isRecording) {
        this.isRecording = isRecording;
        return this;
    }

    public RecordInfo setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }
}
