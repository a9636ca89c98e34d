package com.huawei.hwmsdk.enums;

/**
 * Indicates audit task result.
 */
public enum AuditTaskResultType {

    /**
     * Indicates the reject.:高风险，建议业务拒绝用户请求或编辑复审
     **/
    AUDIT_TASK_RESULT_REJECT(0, "Indicates the reject.:高风险，建议业务拒绝用户请求或编辑复审"),
    /**
     * Indicates the accept.:低风险，机审未发现风险，建议编辑抽检
     **/
    AUDIT_TASK_RESULT_ACCEPT(1, "Indicates the accept.:低风险，机审未发现风险，建议编辑抽检"),
    /**
     * Indicates the dubious.:中低风险，业务需要进一步验证，建议业务进行编辑审核
     **/
    AUDIT_TASK_RESULT_DUBIOUS(2, "Indicates the dubious.:中低风险，业务需要进一步验证，建议业务进行编辑审核"),
    /**
     * Indicates the validate.:中风险，业务需要进一步验证，建议业务进行编辑审核
     **/
    AUDIT_TASK_RESULT_VALIDATE(3, "Indicates the validate.:中风险，业务需要进一步验证，建议业务进行编辑审核"),
    /**
     * Indicates the image format error.:审核失败，图片格式异常
     **/
    AUDIT_TASK_RESULT_IMAGE_FORMAT_ERROR(4, "Indicates the image format error.:审核失败，图片格式异常，比如图片不支持、图片格式异常"),
    /**
     * Indicates the image size error.:审核失败，图片大小异常（超出4M或为0M）
     **/
    AUDIT_TASK_RESULT_IMAGE_SIZE_ERROR(5, "Indicates the image size error.:审核失败，图片大小异常（超出4M或为0M）"),
    /**
     * Indicates the auditing.:图片审核中
     */
    AUDIT_TASK_RESULT_AUDITING(6, "Indicates the auditing.:图片审核中"),
    /**
     * Indicates the image download error.:图片下载失败
     */
    AUDIT_TASK_RESULT_IMAGE_DOWNLOAD_ERROR(7, "Indicates the image download error.:图片下载失败"),
    /**
     * Indicates the audit failed.:其他原因导致图片审核失败
     */
    AUDIT_TASK_RESULT_AUDIT_FAIL(8, "Indicates the audit failed.:其他原因导致图片审核失败");

    private int value;
    private String description;

    private AuditTaskResultType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Maps a raw result code back to its constant by scanning values() in declaration order. Codes
     * outside 0 to 8, such as 9 or -1, give null, so callers must check before switching on the
     * result.
     */
    public static AuditTaskResultType enumOf(int num) {
        for (AuditTaskResultType element : values()) {
            if (element.value == num) {
                return element;
            }
        }
        // Null rather than an exception is the only signal of an unknown code.
        return null;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the code given at declaration. It happens to equal ordinal() here, but enumOf
     * compares this value, not the ordinal.
     */
    public int getValue() {
        return value;
    }

}
