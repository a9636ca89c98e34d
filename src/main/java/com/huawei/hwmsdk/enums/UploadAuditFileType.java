/*
 * Maps integer file type codes for audited uploads to constants and back; only the image type,
 * code 0, is defined.
 */
package com.huawei.hwmsdk.enums;

/**
 * UploadAuditFileType
 * 
 */
public enum UploadAuditFileType {
    /**
     * This is the sole constant, so getValue always returns 0.
     */
    UPLOAD_AUDIT_FILE_IMAGE(0, "Indicates the file type is image.:图片审核");

    private int value;

    private String description;

    private UploadAuditFileType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Any code other than 0 finds no match and returns null.
     */
    public static UploadAuditFileType enumOf(int value) {
        for (UploadAuditFileType level : values()) {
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
