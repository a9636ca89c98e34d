/*
 * Lists handset vendors, each with a lookup key and a display description, and maps a key back to
 * its constant.
 */
package unnamed;

import java.util.Objects;

public enum VendorType {

    HUAWEI("huawei", "华为"),
    /**
     * 小米
     */
    XIAOMI("xiaomi", "小米"),
    /**
     * OPPO
     */
    OPPO("oppo", "OPPO"),
    /**
     * VIVO
     */
    VIVO("vivo", "VIVO"),
    /**
     * 荣耀
     */
    HONOR("honor", "荣耀"),
    /**
     * Its key contains a space and an uppercase suffix, so enumOf matches it only on that exact
     * string.
     */
    HUAWEI_OEM("huawei OEM", "华为智选手机"),

    /**
     * 未知厂商
     */
    UNKNOWN("unknown", "未知"),
    ;

    private final String value;
    private final String description;

    VendorType(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Matching is exact and case-sensitive: "xiaomi" gives XIAOMI, while "Xiaomi", any unlisted
     * key and null all give null rather than UNKNOWN.
     */
    public static VendorType enumOf(String value) {
        for (VendorType vendorType : VendorType.values()) {
            if (Objects.equals(vendorType.value, value)) {
                return vendorType;
            }
        }
        return null;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }
}
