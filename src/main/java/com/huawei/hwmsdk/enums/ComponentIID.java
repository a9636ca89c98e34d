/*
 * Maps integer component identifiers to named constants with descriptions; enumOf and getValue
 * convert between a code and its constant.
 */
package com.huawei.hwmsdk.enums;

public enum ComponentIID {
    CONF_IID_COMPONENT_BASE(0, "Indicates conference control:会议控制"),
    CONF_IID_COMPONENT_DS(1, "Indicates document sharing:文档共享"),
    CONF_IID_COMPONENT_AS(2, "Indicates screen sharing:屏幕共享"),
    CONF_IID_COMPONENT_WB(512, "Indicates whiteboard:白板"),
    CONF_IID_COMPONENT_IDEAHUB_WB(1024, "Indicates ideahub whiteboard:ideahub白板");

    private int value;
    private String description;

    ComponentIID(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Codes are sparse (0, 1, 2, 512, 1024), so ordinal() cannot stand in for getValue();
     * enumOf(512) returns CONF_IID_COMPONENT_WB, while enumOf(3) finds no match and returns null.
     */
    public static ComponentIID enumOf(int value) {
        ComponentIID[] t = ComponentIID.values();
        for (ComponentIID temp : t)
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
