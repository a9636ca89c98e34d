/*
 * Names the APNs environment codes 1 to 3 as constants; getValue gives the code and enumOf turns a
 * code back into a constant.
 */
package com.huawei.hwmsdk.enums;

public enum ApnsEnvType {
    /**
     * [en]Indicates production environment.
     * [cn]生产环境
     */
    APNS_PRODUCTION_ENV(1, "[en]Indicates production environment. [cn]生产环境"),

    /**
     * [en]Indicates test environment.
     * [cn]测试环境
     */
    APNS_TEST_ENV(2, "[en]Indicates test environment. [cn]测试环境"),

    /**
     * [en]Indicates invalid environment type.
     */
    APNS_ENV_BUTT(3, " TODO "),
    ;
    private int value;
    private String description;

    ApnsEnvType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Linear scan of values(); a code with no constant, such as 0 or 4, yields null rather than an
     * exception, so callers must check.
     */
    public static ApnsEnvType enumOf(int value) {
        for (ApnsEnvType types : ApnsEnvType.values()) {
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
