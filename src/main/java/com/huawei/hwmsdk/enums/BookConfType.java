/*
 * Names the meeting booking kinds 0, 1 and 2 as constants, with enumOf converting a code back.
 */
package com.huawei.hwmsdk.enums;

public enum BookConfType {
    /**
     * [en]Indicates xxx
     * [cn]预约普通会议
     */
    COMMON_CONF(0, "[en]Indicates xxx [cn]预约普通会议"),

    /**
     * [en]Indicates xxx
     * [cn]预约VMR会议
     */
    VMR_CONF(1, "[en]Indicates xxx [cn]预约VMR会议"),

    /**
     * [en]Indicates xxx
     * [cn]预约CTD会议
     */
    CTD_CONF(2, "[en]Indicates xxx [cn]预约CTD会议"),
    ;
    private int value;
    private String description;

    BookConfType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Scans values() in order; enumOf(1) gives VMR_CONF, while enumOf(3) or any negative code
     * returns null.
     */
    public static BookConfType enumOf(int value) {
        for (BookConfType types : BookConfType.values()) {
            if (types.value == value) {
                return types;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
