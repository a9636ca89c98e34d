package com.huawei.hwmsdk.enums;

/**
 * 开启结果接收者角色。
 */
public enum StartAnnotationResultRole
{
    /**
     * Option for SENDER
     */
    START_ANNOTATION_ROLE_SENDER(0, " TODO "),

    /**
     * Option for RECEIVER
     */
    SHARE_ANNOTATION_ROLE_RECEIVER(1, " TODO "),

    /**
     * Option for BUIT
     */
    SHARE_ANNOTATION_ROLE_BUIT(2, " TODO ");

    /**
     * Code matched by enumOf. 0 is the sender and 1 the receiver.
     */
    private int value;

    private String description;

    private StartAnnotationResultRole(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Get enum from int value.
     *
     * @param intValue Int value
     * @return The enum represented by intValue
     */
    public static StartAnnotationResultRole enumOf(int intValue) {
        // SHARE_ANNOTATION_ROLE_BUIT is in the scan, so enumOf(2) returns it.
        for (StartAnnotationResultRole t : values()) {
            if (t.value == intValue) {
                return t;
            }
        }
        // Other codes give null.
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
