/*
 * Codes the action taken on an audit task: delete (0), keep (1), re-upload (2) or re-audit (3).
 * enumOf and getValue convert between code and constant.
 */
package com.huawei.hwmsdk.enums;

/**
 * 审核任务操作类型.
 *
 */
public enum AuditTaskOperation {
    AUDIT_TASK_OPERATION_DELETE(0, "Indicates the reject.:删除"),
    AUDIT_TASK_OPERATION_NOOP(1, "Indicates the save.:保留"),
    AUDIT_TASK_OPERATION_REUPLOAD(2, "Indicates the reupload.:重传"),
    AUDIT_TASK_OPERATION_REQUERY(3, "Indicates the requery.:重新审核"),;

    AuditTaskOperation(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * 根据值获取枚举
     *
     * @param value 值
     * @return 对应的枚举, 不在枚举范围时返回null
     */
    public static AuditTaskOperation enumOf(int value) {
        // Exact match over the four constants: enumOf(3) gives AUDIT_TASK_OPERATION_REQUERY and
        // enumOf(4) returns null.
        for (AuditTaskOperation item : AuditTaskOperation.values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }

    /**
     * 取枚举的描述
     *
     * @return 枚举的描述
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * 值转换
     *
     * @return 枚举的Value
     */
    public int getValue() {
        return this.value;
    }

    private int value;

    private String description;
}
