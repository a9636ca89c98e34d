/*
 * Maps audit task result codes 0 to 8 to named constants, each with a description of the outcome;
 * enumOf decodes a result code held as an int and getValue gives the code of a constant.
 */
package com.huawei.hwmsdk.enums;

public enum ConfServiceAuditTaskResultType {
    CONF_SERVICE_AUDIT_TASK_RESULT_REJECT(0, "Indicates the reject.:高风险，建议业务拒绝用户请求或编辑复审"),
    CONF_SERVICE_AUDIT_TASK_RESULT_ACCEPT(1, "Indicates the accept.:低风险，机审未发现风险，建议编辑抽检"),
    CONF_SERVICE_AUDIT_TASK_RESULT_DUBIOUS(2, "Indicates the dubious.:中低风险，业务需要进一步验证，建议业务进行编辑审核"),
    CONF_SERVICE_AUDIT_TASK_RESULT_VALIDATE(3, "Indicates the validate.:中风险，业务需要进一步验证，建议业务进行编辑审核"),
    CONF_SERVICE_AUDIT_TASK_RESULT_IMAGE_FORMAT_ERROR(4, "Indicates the image format error.:审核失败，图片格式异常，比如图片不支持、图片格式异常"),
    CONF_SERVICE_AUDIT_TASK_RESULT_IMAGE_SIZE_ERROR(5, "Indicates the image size error.:审核失败，图片大小异常（超出4M或为0M）"),
    CONF_SERVICE_AUDIT_TASK_RESULT_AUDITING(6, "Indicates the auditing.:图片审核中"),
    CONF_SERVICE_AUDIT_TASK_RESULT_IMAGE_DOWNLOAD_ERROR(7, "Indicates the image download error.:图片下载失败"),
    CONF_SERVICE_AUDIT_TASK_RESULT_AUDIT_FAIL(8, "Indicates the audit failed.:其他原因导致图片审核失败");


    private int value;
    private String description;

    ConfServiceAuditTaskResultType(int value, String description)
    {
        this.value = value;
        this.description = description;
    }

    /**
     * Checks each of the nine constants in order and returns the match, so enumOf(6) yields
     * CONF_SERVICE_AUDIT_TASK_RESULT_AUDITING and enumOf(9) yields null. A null return means the
     * code is not listed, and the caller must handle it.
     */
    public static ConfServiceAuditTaskResultType enumOf(int value)
    {
        ConfServiceAuditTaskResultType[] t = ConfServiceAuditTaskResultType.values();
        for (ConfServiceAuditTaskResultType temp : t) if (temp.value == value) return temp;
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
