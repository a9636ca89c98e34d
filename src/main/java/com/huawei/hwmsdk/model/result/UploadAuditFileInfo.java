/*
 * Describes one audit-file upload request by its path, UploadAuditFileType and task id; the
 * setters store each value unchecked and return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UploadAuditFileType;

public class UploadAuditFileInfo {

    private String filePath;

    private UploadAuditFileType type;

    /**
     * UploadAuditFileResult also holds a taskId and a type, of the same types as here.
     */
    private String taskId;

    public String getFilePath() {
        return filePath;
    }

    public String getTaskId() {
        return taskId;
    }

    public UploadAuditFileType getType() {
        return type;
    }

    public UploadAuditFileInfo setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public UploadAuditFileInfo setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public UploadAuditFileInfo setType(UploadAuditFileType type) {
        this.type = type;
        return this;
    }
}
