/*
 * Maps the single and multi broadcast image types to codes 0 and 1, converting both ways through
 * enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

/**
 * Indicates broadcast image type.
 */
public enum BroadcastImageType {

    BROADCAST_IMAGE_TYPE_SINGLE(0, " TODO "),
    BROADCAST_IMAGE_TYPE_MULTI(1, " TODO ");

    private int value;
    private String description;

    private BroadcastImageType(int num, String desc) {
        value = num;
        description = desc;
    }

    /**
     * Searches values() linearly and returns null when no constant has the code, for example
     * enumOf(2).
     */
    public static BroadcastImageType enumOf(int num) {
        for (BroadcastImageType element : values()) {
            if (element.value == num) {
                return element;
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
