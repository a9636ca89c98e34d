/*
 * Maps auxiliary component ids (conference control, document sharing, screen sharing and two
 * whiteboard variants) to integer values and descriptive texts. enumOf turns an integer back into
 * its constant by scanning values() in order.
 */
package com.huawei.hwmsdk.enums;

public enum AuxComponentIId {
    HWM_IID_COMPONENT_BASE(0, "Indicates conference control:\u4f1a\u8bae\u63a7\u5236"),
    HWM_IID_COMPONENT_DS(1, "Indicates document sharing:\u6587\u6863\u5171\u4eab"),
    HWM_IID_COMPONENT_AS(2, "Indicates screen sharing:\u5c4f\u5e55\u5171\u4eab"),
    /**
     * The values jump from 2 to 512 and 1024, so integers such as 3 or 256 match no constant.
     */
    HWM_IID_COMPONENT_WB(512, "Indicates whiteboard:\u767d\u677f"),
    HWM_IID_COMPONENT_IDEAHUB_WB(1024, "Indicates ideahub whiteboard:ideahub\u767d\u677f");

    private int value;
    private String description;

    AuxComponentIId(int value, String description) {
        this.value = value;
        this.description = description;
    }

    // Returns the constant with the given value, or null if none matches.
    public static AuxComponentIId enumOf(int i) {
        for (AuxComponentIId id : values()) {
            if (id.value == i) {
                return id;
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
