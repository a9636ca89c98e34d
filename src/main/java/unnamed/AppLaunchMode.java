/*
 * Enumerates the ways the app can be launched, each pairing a numeric code with a human-readable
 * Chinese description. Kotlin callers can read all constants through getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * app拉起方式
 */
public enum AppLaunchMode {
    /**
     * Codes run 0 to 5 in declaration order, so for every constant getValue equals ordinal();
     * reordering or inserting constants would break that match.
     */
    LAUNCH_APP(0, "拉起App"),
    LINK_APP_SSO_LOGIN(1, "链接SSO登录"),
    LINK_APP_NONCE_LOGIN(2, "拉起APP进行Nonce登录"),
    LINK_APP_NONCE_JOIN_CONF(3, "拉起APP进行Nonce入会"),
    LINK_APP_JOIN_CONF(4, "链接入会"),
    LINK_APP_CONTROLLER(5, "拉起App并打开控制器页面");


    AppLaunchMode(int value, String description) {
        this.value = value;
        this.description = description;
    }

    private final int value;

    private final String description;


    public final int getValue() {
        return value;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Built once, at class initialisation, from values(), so every getEntries call returns the
     * same list in declaration order.
     */
    private static final EnumEntries<AppLaunchMode> ENTRIES = EnumEntriesKt.enumEntries(AppLaunchMode.values());

    public static EnumEntries<AppLaunchMode> getEntries() {
        return ENTRIES;
    }
}
