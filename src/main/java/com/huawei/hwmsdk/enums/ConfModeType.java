/*
 * Maps conference mode codes 0 to 4 to named constants with descriptions; enumOf decodes a raw
 * code and getValue encodes a constant.
 */
package com.huawei.hwmsdk.enums;

public enum ConfModeType {
    MODE_TYPE_FREE(0, "Indicates FREE:自由模式"),
    MODE_TYPE_FIXED(1, "Indicates FIXED:广播多画面"),
    MODE_TYPE_ROLLCALL(2, "Indicates ROLLCALL:点名模式"),
    MODE_TYPE_BROADCAST(3, "Indicates BROADCAST:广播单会场"),
    MODE_TYPE_LOCK_FIXED(4, "Indicates locked FIXED:锁定的广播多画面");

    private int value;
    private String description;

    ConfModeType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Scans a fresh values() array on each call; enumOf(4) returns MODE_TYPE_LOCK_FIXED and
     * enumOf(5) returns null.
     */
    public static ConfModeType enumOf(int value) {
        ConfModeType[] t = ConfModeType.values();
        for (ConfModeType temp : t)
            if (temp.value == value)
                return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
