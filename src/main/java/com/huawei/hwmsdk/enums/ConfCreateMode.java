/*
 * Maps conference-creation mode codes 0 to 4 to named constants with descriptions, converted by
 * enumOf and getValue.
 */
package com.huawei.hwmsdk.enums;

public enum ConfCreateMode {
    CONF_CREATE_MODE_DEFAULT(0, "Indicates default:保留"),
    CONF_CREATE_MODE_P2PTransToConf(1, "Indicates default:2转3"),
    CONF_CREATE_MODE_MmrP2PTransToConf(2, "Indicates default:mmr2转3"),
    CONF_CREATE_MODE_MMR_P2P(3, " TODO "),
    CONF_CREATE_MODE_LOCAL_PROJECT(4, "Indicates mmr p2p.:mmr点对点");

    private int value;
    private String description;

    ConfCreateMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Compares each constant's code with the argument and returns the first match. Any code
     * outside 0 to 4, such as -1 or 5, yields null, which callers must check before use.
     */
    public static ConfCreateMode enumOf(int value) {
        ConfCreateMode[] t = ConfCreateMode.values();
        for (ConfCreateMode temp : t)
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
