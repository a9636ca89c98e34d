/*
 * Carries a file id, a back-scan flag and an UploadAuditFileType, with getters and setters that
 * return this for chaining.
 */
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.UploadAuditFileType;

public class ReportAuditTaskInfo {
    private String fileId;
    private boolean isBackScan;
    /**
     * type stays null and isBackScan false until their setters run, and fileId is not checked for
     * null or empty.
     */
    private UploadAuditFileType type;

    public String getFileId() {
        return this.fileId;
    }

    public boolean getIsBackScan() {
        return this.isBackScan;
    }

    public UploadAuditFileType getType() {
        return this.type;
    }

    public ReportAuditTaskInfo setFileId(String fileId) {
        this.fileId = fileId;
        return this;
    }

    public ReportAuditTaskInfo setIsBackScan(boolean isBackScan) {
        this.isBackScan = isBackScan;
        return this;
    }

    public ReportAuditTaskInfo setType(UploadAuditFileType type) {
        this.type = type;
        return this;
    }
}
