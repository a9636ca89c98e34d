/*
 * Carries the outcome of an audit task: a file id string plus three enum values for the operation,
 * the result and the uploaded file type. Every field starts as null and is filled through setters
 * that return this for chaining. No method reads one field to derive another.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfServiceAuditTaskOperation;
import com.huawei.hwmsdk.enums.ConfServiceAuditTaskResultType;
import com.huawei.hwmsdk.enums.ConfServiceUploadAuditFileType;

public class ConfServiceAuditTaskResult {
    private String fileId;
    private ConfServiceAuditTaskOperation operation;
    /**
     * This holds a ConfServiceAuditTaskResultType, which is distinct from this class itself;
     * getResult returns that enum, not a ConfServiceAuditTaskResult.
     */
    private ConfServiceAuditTaskResultType result;
    private ConfServiceUploadAuditFileType type;

    public String getFileId() {
        return this.fileId;
    }

    public ConfServiceAuditTaskOperation getOperation() {
        return this.operation;
    }

    public ConfServiceAuditTaskResultType getResult() {
        return this.result;
    }

    public ConfServiceUploadAuditFileType getType() {
        return this.type;
    }

    public ConfServiceAuditTaskResult setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public ConfServiceAuditTaskResult setOperation(ConfServiceAuditTaskOperation operation) {
        this.operation = operation;
        return this;
    }

    public ConfServiceAuditTaskResult setResult(ConfServiceAuditTaskResultType result) {
        this.result = result;
        return this;
    }

    public ConfServiceAuditTaskResult setType(ConfServiceUploadAuditFileType type) {
        this.type = type;
        return this;
    }
}
