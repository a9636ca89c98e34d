/*
 * Maps audit task operation codes 0 to 3 to named constants carrying a description, with enumOf
 * and getValue converting between code and constant.
 */
package com.huawei.hwmsdk.enums;

public enum ConfServiceAuditTaskOperation {
    CONF_SERVICE_AUDIT_TASK_OPERATION_DELETE(0, "Indicates the reject.:删除"),
    CONF_SERVICE_AUDIT_TASK_OPERATION_NOOP(1, "Indicates the save.:保留"),
    CONF_SERVICE_AUDIT_TASK_OPERATION_REUPLOAD(2, "Indicates the reupload.:重传"),
    CONF_SERVICE_AUDIT_TASK_OPERATION_REQUERY(3, "Indicates the requery.:重新审核");


    private int value;
    private String description;

    ConfServiceAuditTaskOperation(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search over all four constants; enumOf(2) returns
     * CONF_SERVICE_AUDIT_TASK_OPERATION_REUPLOAD, while any code outside 0 to 3 returns null.
     */
    public static ConfServiceAuditTaskOperation enumOf(int value)
    {
        ConfServiceAuditTaskOperation[] t = ConfServiceAuditTaskOperation.values();
        for (ConfServiceAuditTaskOperation temp : t) if (temp.value == value) return temp;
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
