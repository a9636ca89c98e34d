/*
 * Common error codes 0 to 3 bracketed by a begin and a BUTT entry, with enumOf for the reverse
 * lookup.
 */
package com.huawei.hwmsdk.enums;

public enum CommonErrCode {
    /**
     * [en]Indicates error code begin.
     */
    COMMON_ERR_BEGIN(0, " TODO "),

    /**
     * [en]Indicates unknown error code.
     */
    COMMON_ERR_UNKNOWN(1, " TODO "),

    /**
     * [en]Indicates example error.
     */
    COMMON_ERR_XXX(2, " TODO "),

    /**
     * [en]Indicates invalid error code.
     */
    COMMON_ERR_BUTT(3, " TODO "),
    ;
    private int value;
    private String description;

    CommonErrCode(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * enumOf(3) gives COMMON_ERR_BUTT; any code outside 0 to 3 falls through the loop and yields
     * null.
     */
    public static CommonErrCode enumOf(int value) {
        for (CommonErrCode types : CommonErrCode.values()) {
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
