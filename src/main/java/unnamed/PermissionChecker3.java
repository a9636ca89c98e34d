/*
 * Turns a named permission group, such as "PHONE_PERMISSION", into Android permission strings and
 * request codes, and checks whether they are granted. filterPermissions looks the group up in
 * PermissionType and lazily loads the app's requested permissions into a static cache through
 * PackageManager. It then drops only the entries that are both missing from the manifest and on
 * the always-required list, logging a warning for each. hasPermissionsSafe runs that filter before
 * checking grants and turns argument errors into false. hasPermissions passes the raw type string
 * straight to PermissionRequest.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker3 {
    /**
     * The only permission filterPermissions will drop: when the manifest does not list it, it is
     * removed with a warning instead of kept.
     */
    private static final String[] alwaysRequiredPermissions = {"android.permission.PROCESS_OUTGOING_CALLS"};
    /**
     * Static cache shared by all calls and filled on the first filterPermissions call. It stays
     * null if the package lookup fails or returns no list, so the next call tries again.
     */
    private static String[] manifestPermissions = null;
    private static final String TAG = "x20";

    /**
     * Throws IllegalArgumentException for a null context or an empty type. Returns null for an
     * unknown type; otherwise it returns the group's permissions, possibly filtered.
     */
    public static String[] filterPermissions(Context context, String type) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        } else if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("permission type is null");
        } else {
            String[] permissions = PermissionType.typeToSet(type);
            if (permissions == null) {
                return null;
            }
            if (manifestPermissions == null) {
                loadManifestPermissions(context);
            }
            String[] manifest = manifestPermissions;
            // With no manifest list, or an empty one, the group's own array is returned
            // unfiltered.
            if (manifest != null && manifest.length != 0) {
                List filtered = new ArrayList();
                // Example: "PHONE_PERMISSION" gives READ_PHONE_STATE and PROCESS_OUTGOING_CALLS.
                // If the manifest lists only READ_PHONE_STATE, the first is kept and the second is
                // dropped with a warning, giving [READ_PHONE_STATE]. Any other undeclared
                // permission reaches the last branch and is kept.
                for (String permission : permissions) {
                    if (isInManifest(permission)) {
                        filtered.add(permission);
                    } else if (isAlwaysRequired(permission)) {
                        ErrorLogHelper.logWarning(TAG, permission + " is not defined in manifest");
                    } else {
                        filtered.add(permission);
                    }
                }
                // A new array holds the result, so the enum constant's array is not altered.
                permissions = new String[filtered.size()];
                filtered.toArray(permissions);
            }
            return permissions;
        }
    }

    /**
     * A null type throws. An empty or unknown type gives 0, and a known type gives its code from
     * PermissionType.
     */
    public static int getRequestCode(String type) {
        if (type != null) {
            return PermissionType.typeToRequestCode(type);
        }
        throw new IllegalArgumentException("permission type is null");
    }

    public static boolean hasPermissions(Context context, String type) {
        return PermissionRequest.hasPermissions(context, type);
    }

    /**
     * Any IllegalArgumentException thrown inside the try, such as the null-context or empty-type
     * errors from filterPermissions, is reported and read as not granted. An unknown type passes
     * null permissions to the check.
     */
    public static boolean hasPermissionsSafe(Context context, String type) {
        try {
            return PermissionRequest.hasPermissions(context, filterPermissions(context, type));
        } catch (IllegalArgumentException e) {
            UtReporter.getInstance().error(TAG, e.toString());
            return false;
        }
    }

    /**
     * On NameNotFoundException the cache stays null, so filterPermissions returns the unfiltered
     * group and retries the load on its next call.
     */
    private static void loadManifestPermissions(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            manifestPermissions = packageManager.getPackageInfo(context.getPackageName(), 4096).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogHelper.logWarning(TAG, "initPermissionsInManifest has exception");
        }
    }

    /**
     * Each constant pairs the string callers pass with its permission set and request code.
     * Lookups compare that string exactly and take the first match.
     */
    private enum PermissionType {
        NOTIFICATIONS("POST_NOTIFICATIONS", new String[]{"android.permission.POST_NOTIFICATIONS"}, 100),
        AUDIO("AUDIO_PERMISSION", new String[]{"android.permission.RECORD_AUDIO"}, 102),
        CAMERA("CAMERA_PERMISSION", new String[]{"android.permission.CAMERA"}, 101),
        FRONT_CAMERA("FRONT_CAMERA_PERMISSION", new String[]{"android.permission.CAMERA"}, 116),
        PHONE_STATE("PHONE_PERMISSION", new String[]{"android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"}, 103),
        STORAGE("STORAGE_PERMISSION", new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 104),
        AUDIO_CAMERA("AUDIO_AND_CAMERA_PERMISSION", new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 105),
        AUDIO_PHONE_STATE("AUDIO_PHONE_STATE_PERMISSION", new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"}, 112),
        AUDIO_CAMERA_PHONE_STATE("AUDIO_CAMERA_PHONE_STATE_PERMISSION", new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"}, 113),
        TAKE_CAMERA("TAKE_CAMERA_PERMISSION", new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 106),
        LAUNCH("LAUNCH_PERMISSION", new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS"}, 107),
        /**
         * Shares request code 107 with LAUNCH, so the two give the same code.
         */
        SDK_LAUNCH("SDK_LAUNCH_PERMISSION", new String[]{"android.permission.READ_PHONE_STATE", "android.permission.PROCESS_OUTGOING_CALLS", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 107),
        TAKE_PICTURE("TAKE_PICTURE_PERMISSION", new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 114),
        READ_IMAGES("READ_MEDIA_IMAGES", new String[]{"android.permission.READ_MEDIA_IMAGES"}, 117),
        READ_VIDEO("READ_MEDIA_VIDEO", new String[]{"android.permission.READ_MEDIA_VIDEO"}, 118),
        READ_IMAGES_VIDEO("READ_MEDIA_IMAGES_AND_VIDEO", new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"}, 119),
        HICAR_ACCESS("HICAR_ACCESS_PERMISSION", new String[]{"com.huawei.permission.DISTRIBUTED_VIRTUALDEVICE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, 115);

        private String permissionTypeStr;
        private String[] permissionTypeSet;
        private int permissionRequestCode;

        private PermissionType(String permissionTypeStr, String[] permissionTypeSet, int permissionRequestCode) {
            this.permissionTypeStr = permissionTypeStr;
            this.permissionTypeSet = permissionTypeSet;
            this.permissionRequestCode = permissionRequestCode;
        }

        public static int typeToRequestCode(String type) {
            if (TextUtils.isEmpty(type)) {
                return 0;
            }
            int requestCode = 0;
            for (PermissionType permissionType : values()) {
                if (permissionType.permissionTypeStr.equals(type)) {
                    requestCode = permissionType.permissionRequestCode;
                    break;
                }
            }
            return requestCode;
        }

        /**
         * Returns the constant's own array, not a copy; an empty or unknown type gives null.
         */
        public static String[] typeToSet(String type) {
            if (TextUtils.isEmpty(type)) {
                return null;
            }
            String[] permissions = null;
            for (PermissionType permissionType : values()) {
                if (permissionType.permissionTypeStr.equals(type)) {
                    permissions = permissionType.permissionTypeSet;
                    break;
                }
            }
            return permissions;
        }
    }

    /**
     * Reads the static cache directly; filterPermissions calls it only after checking that the
     * cache is non-null and non-empty.
     */
    private static boolean isInManifest(String permission) {
        for (String declared : manifestPermissions) {
            if (permission.equals(declared)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isAlwaysRequired(String permission) {
        for (String required : alwaysRequiredPermissions) {
            if (permission.equals(required)) {
                return true;
            }
        }
        return false;
    }
}
