/*
 * Maps conference creation type codes 0 and 1 to named constants with descriptions, converted by
 * enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum CreateConfType {
    CREATE_CONF_NORMAL(0, "Indicates normal create conf.:普通创会"), 
    CREATE_CONF_P2P(1, "Indicates normal create p2p conf.:点对点创会");
    
    private int value;
    private String description;
    
    CreateConfType(int value, String description) {
        this.value = value;
        this.description = description;
    }


    /**
     * Returns the first constant whose code matches, so enumOf(1) yields CREATE_CONF_P2P; other
     * codes give null.
     */
    public static CreateConfType enumOf(int value) {
        CreateConfType[] t = CreateConfType.values();
        for (CreateConfType temp : t) if (temp.value == value) return temp;
        return null;
    }

    public String getDescription() {
        return description;
    }

    public int getValue() {
        return value;
    }
}
