/*
 * Third-party push platforms keyed by a numeric string code, each with a display description;
 * enumOf maps a code back to its constant.
 */
package unnamed;

import java.util.Objects;

/**
 * 第三方平台
 */
public enum PushPlatform2 {
    IOS("0", "苹果"),
    HUAWEI("1", "华为"),
    BAIDU("2", "百度"),
    XIAOMI("3", "小米"),
    GCM("4", "GCM"),
    OPPO("5","OPPO"),
    VIVO("6","VIVO"),
    MEIZU("7","魅族"),
    HONOR("8","荣耀");

    private String value;
    private String description;

    PushPlatform2(String value, String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan over values() using Objects.equals, so enumOf("3") gives XIAOMI, while an
     * unknown code such as "9" or null yields null and callers must check for it.
     */
    public static PushPlatform2 enumOf(String value) {
        PushPlatform2[] values = PushPlatform2.values();
        for (PushPlatform2 thirdNotifPlatform : values) {
            if (Objects.equals(thirdNotifPlatform.value, value)) {
                return thirdNotifPlatform;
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
