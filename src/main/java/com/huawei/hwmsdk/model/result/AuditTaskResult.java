package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AuditTaskOperation;
import com.huawei.hwmsdk.enums.AuditTaskResultType;
import com.huawei.hwmsdk.enums.UploadAuditFileType;

/**
 * Outcome of one audit task: operation, file id, file type and result. All four fields are null
 * until set and are set independently. Nothing here checks that fileId is non-empty or that it
 * matches the type.
 */
public class AuditTaskResult {

    private AuditTaskOperation operation;
    private String fileId;
    private UploadAuditFileType type;
    private AuditTaskResultType result;

    /**
     * fileId
     *
     * @return 文件ID
     */
    public String getFileId() {
        return fileId;
    }

    /**
     * operation
     *
     * @return 操作类型
     */
    public AuditTaskOperation getOperation() {
        return operation;
    }

    /**
     * result
     *
     * @return 任务结果
     */
    public AuditTaskResultType getResult() {
        // Null if setResult was never called, so check for null before comparing with an
        // AuditTaskResultType constant.
        return result;
    }

    /**
     * type
     *
     * @return 上传的审计文件类型
     */
    public UploadAuditFileType getType() {
        return type;
    }

    /**
     * setFileId
     *
     * @param fileId 文件ID
     * @return AuditTaskResult
     */
    public AuditTaskResult setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    /**
     * setOperation
     *
     * @param operation 操作类型
     * @return AuditTaskResult
     */
    public AuditTaskResult setOperation(AuditTaskOperation operation) {
        this.operation = operation;
        return this;
    }

    /**
     * setResult
     *
     * @param result 任务结果
     * @return AuditTaskResult
     */
    public AuditTaskResult setResult(AuditTaskResultType result) {
        this.result = result;
        return this;
    }

    /**
     * setType
     *
     * @param type 上传的审计文件类型
     * @return AuditTaskResult
     */
    public AuditTaskResult setType(UploadAuditFileType type) {
        this.type = type;
        return this;
    }
}
