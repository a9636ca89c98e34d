/*
 * Holds one upload audit file type constant, code 0, with a description.
 */
package com.huawei.hwmsdk.enums;

public enum ConfServiceUploadAuditFileType {
    CONF_SERVICE_UPLOAD_AUDIT_FILE_IMAGE(0, "Indicates the file type is image.:图片审核");


    private int value;
    private String description;

    ConfServiceUploadAuditFileType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Only enumOf(0) matches, returning CONF_SERVICE_UPLOAD_AUDIT_FILE_IMAGE; every other code
     * returns null, so callers cannot rely on a non-null result.
     */
    public static ConfServiceUploadAuditFileType enumOf(int value)
    {
        ConfServiceUploadAuditFileType[] t = ConfServiceUploadAuditFileType.values();
        for (ConfServiceUploadAuditFileType temp : t) if (temp.value == value) return temp;
        return null;
    }

    public String getDescription()
    {
        return description;
    }

    public int getValue()
    {
        return value;
    }
}
