/*
 * Maps Android permission names to two-element arrays of HwmconfStringIds string resource ids used
 * by permission dialogs. Each map is filled once by the instance initialiser of an anonymous
 * HashMap subclass. Both maps are public and mutable, and a lookup for any permission not listed
 * returns null.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class PermissionResources {
    /**
     * Holds ten keys, the same ten as PERMISSION_DIALOG_TITLES, so a permission found in one map
     * is found in the other.
     */
    public static final Map<String, int[]> PERMISSION_DIALOG_DESCRIPTIONS = new HashMap<String, int[]>() {{
        put(
                "android.permission.CAMERA",
                new int[]{HwmconfStringIds.hwmconf_camera_permission, HwmconfStringIds.hwmconf_camera_permission_desc}
        );
        put(
                "android.permission.RECORD_AUDIO",
                new int[]{HwmconfStringIds.hwmconf_microphone_permission, HwmconfStringIds.hwmconf_microphone_permission_desc}
        );
        put(
                "android.permission.POST_NOTIFICATIONS",
                new int[]{HwmconfStringIds.hwmconf_notifications_permission, HwmconfStringIds.hwmconf_notifications_permission_desc}
        );
        put(
                "android.permission.READ_CONTACTS",
                new int[]{HwmconfStringIds.hwmconf_address_book_permission, HwmconfStringIds.hwmconf_address_book_permission_desc}
        );
        put(
                "android.permission.READ_PHONE_STATE",
                new int[]{HwmconfStringIds.hwmconf_phone_state_permission, HwmconfStringIds.hwmconf_phone_state_perm_desc}
        );
        // Both storage permissions share one pair of ids, so a dialog for either shows the same
        // text.
        put(
                "android.permission.READ_EXTERNAL_STORAGE",
                new int[]{HwmconfStringIds.hwmconf_storage_permission, HwmconfStringIds.hwmconf_phone_permission_des}
        );
        put(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                new int[]{HwmconfStringIds.hwmconf_storage_permission, HwmconfStringIds.hwmconf_phone_permission_des}
        );
        // The two media permissions share hwmconf_images_permission and reuse
        // hwmconf_phone_permission_des, the same second id as the storage entries.
        put(
                "android.permission.READ_MEDIA_IMAGES",
                new int[]{HwmconfStringIds.hwmconf_images_permission, HwmconfStringIds.hwmconf_phone_permission_des}
        );
        put(
                "android.permission.READ_MEDIA_VIDEO",
                new int[]{HwmconfStringIds.hwmconf_images_permission, HwmconfStringIds.hwmconf_phone_permission_des}
        );
        put(
                "android.permission.BLUETOOTH_CONNECT",
                new int[]{HwmconfStringIds.hwmconf_bluetooth_permission, HwmconfStringIds.hwmconf_nearby_equipment_des}
        );
    }};

    /**
     * Only CAMERA and RECORD_AUDIO use hwmconf_system_permission_dialog_title as their first id;
     * the other eight entries use hwmconf_no_system_permission_dialog_title.
     */
    public static final Map<String, int[]> PERMISSION_DIALOG_TITLES = new HashMap<String, int[]>() {{
        put(
                "android.permission.CAMERA",
                new int[]{HwmconfStringIds.hwmconf_system_permission_dialog_title, HwmconfStringIds.hwmconf_permission_camera}
        );
        put(
                "android.permission.RECORD_AUDIO",
                new int[]{HwmconfStringIds.hwmconf_system_permission_dialog_title, HwmconfStringIds.hwmconf_permission_audio}
        );
        put(
                "android.permission.POST_NOTIFICATIONS",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_mine_message_notification}
        );
        put(
                "android.permission.READ_CONTACTS",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_contacts}
        );
        put(
                "android.permission.READ_PHONE_STATE",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_launcher_permission_phone}
        );
        // Storage entries share hwmconf_launcher_permission_storage and media entries share
        // hwmconf_launcher_permission_images, mirroring the sharing in the descriptions map.
        put(
                "android.permission.READ_EXTERNAL_STORAGE",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_launcher_permission_storage}
        );
        put(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_launcher_permission_storage}
        );
        put(
                "android.permission.READ_MEDIA_IMAGES",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_launcher_permission_images}
        );
        put(
                "android.permission.READ_MEDIA_VIDEO",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_launcher_permission_images}
        );
        put(
                "android.permission.BLUETOOTH_CONNECT",
                new int[]{HwmconfStringIds.hwmconf_no_system_permission_dialog_title, HwmconfStringIds.hwmconf_bluetooth}
        );
    }};
}
