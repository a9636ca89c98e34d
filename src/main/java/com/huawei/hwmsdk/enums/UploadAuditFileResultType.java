/*
 * Maps integer upload result codes to constants. Codes 0 and 1 both mean the upload succeeded and
 * differ only in whether the file still needs audit; 2 means it failed.
 */
package com.huawei.hwmsdk.enums;

/**
 * UploadAuditFileResultType
 * 
 */
public enum UploadAuditFileResultType {
    UPLOAD_RESULT_NEED_AUDIT(0, "Indicates the need audit.:上传成功, 文件需要审核"),
    UPLOAD_RESULT_NOT_NEED_AUDIT(1, "Indicates the not need audit.:上传成功, 文件无需审核"),
    UPLOAD_RESULT_FAILED(2, "Indicates the failed.:上传失败");

    private int value;

    private String description;

    private UploadAuditFileResultType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Returns the matching constant, or null for codes outside 0 to 2, so a null result is not the
     * same as UPLOAD_RESULT_FAILED.
     */
    public static UploadAuditFileResultType enumOf(int value) {
        for (UploadAuditFileResultType level : values()) {
            if (level.value == value) {
                return level;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
