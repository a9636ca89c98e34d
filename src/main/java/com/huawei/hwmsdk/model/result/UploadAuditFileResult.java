/*
 * Carries the outcome of an audit-file upload: a task id, a file id, an UploadAuditFileType and an
 * UploadAuditFileResultType result. All four fields are references that stay null until their
 * setters run, and each setter returns this so that a result can be built in one chained
 * expression.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UploadAuditFileResultType;
import com.huawei.hwmsdk.enums.UploadAuditFileType;

public class UploadAuditFileResult {

    private String taskId;

    /**
     * Independent of result; this class neither clears fileId nor requires it for any result
     * value.
     */
    private String fileId;

    private UploadAuditFileType type;

    private UploadAuditFileResultType result;

    public String getFileId() {
        return fileId;
    }

    public UploadAuditFileResultType getResult() {
        return result;
    }

    public String getTaskId() {
        return taskId;
    }

    public UploadAuditFileType getType() {
        return type;
    }

    public UploadAuditFileResult setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public UploadAuditFileResult setResult(UploadAuditFileResultType result) {
        this.result = result;
        return this;
    }

    public UploadAuditFileResult setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public UploadAuditFileResult setType(UploadAuditFileType type) {
        this.type = type;
        return this;
    }
}
