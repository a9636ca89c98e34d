package com.huawei.hwmsdk.enums;

/**
 * Values run 1 to 6. APNS_CERT_TYPE_BUTT (6) marks an invalid type, yet enumOf still returns it
 * for 6 rather than null.
 */
public enum ApnsCertType {
    /**
     * [en]Indicates certificate type 1.
     * [cn]证书类型1
     */
    APNS_CERT_1(1, "[en]Indicates certificate type 1. [cn]证书类型1"),

    /**
     * [en]Indicates certificate type 2.
     * [cn]证书类型2
     */
    APNS_CERT_2(2, "[en]Indicates certificate type 2. [cn]证书类型2"),

    /**
     * [en]Indicates certificate type 3.
     * [cn]证书类型3
     */
    APNS_CERT_3(3, "[en]Indicates certificate type 3. [cn]证书类型3"),

    /**
     * [en]Indicates certificate type 4.
     * [cn]证书类型4
     */
    APNS_CERT_4(4, "[en]Indicates certificate type 4. [cn]证书类型4"),

    /**
     * [en]Indicates certificate type 5.
     * [cn]证书类型5
     */
    APNS_CERT_5(5, "[en]Indicates certificate type 5. [cn]证书类型5"),

    /**
     * [en]Indicates invalid certificate type.
     */
    APNS_CERT_TYPE_BUTT(6, " TODO "),
    ;
    private int value;
    private String description;

    ApnsCertType(int value, String des) {
        this.value = value;
        this.description = des;
    }

    /**
     * Linear scan over the values. Any code outside 1 to 6 returns null, so callers must check for
     * null.
     */
    public static ApnsCertType enumOf(int value) {
        for (ApnsCertType types : ApnsCertType.values()) {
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
