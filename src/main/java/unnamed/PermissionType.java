/*
 * Maps permission categories to Android manifest permission strings, which getContent returns. It
 * also exposes all constants as a Kotlin EnumEntries list.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PermissionType {
    MIC("android.permission.RECORD_AUDIO"),
    CAMERA("android.permission.CAMERA"),
    STORE("android.permission.WRITE_EXTERNAL_STORAGE"),
    MEDIA("android.permission.READ_MEDIA"),
    ADDRESSBOOK("android.permission.READ_CONTACTS"),
    SUSPENDEDWINDOW("android.permission.SYSTEM_ALERT_WINDOW"),
    PHONE("android.permission.READ_PHONE_STATE"),
    NEARBYEQUIPMENT("android.permission.BLUETOOTH_CONNECT"),
    ;

    private final String content;
    /**
     * Built once during class initialization from values(), so every getEntries call returns the
     * same list instead of a new array.
     */
    private static final EnumEntries<PermissionType> ENTRIES = EnumEntriesKt.enumEntries(values());

    private PermissionType(String content) {
        this.content = content;
    }

    public static EnumEntries<PermissionType> getEntries() {
        return ENTRIES;
    }

    public final String getContent() {
        return this.content;
    }
}
