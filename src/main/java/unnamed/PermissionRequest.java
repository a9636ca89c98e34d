/*
 * Builds a permission request fluently: with() binds the Activity, permission() queues names,
 * requestCode() sets a code, and request() starts the walk. requestNext takes one permission at a
 * time off the queue and records GRANT or DENIED in grantResults. When the queue is empty, it
 * attaches a PermissionRequestFragment carrying the results, the callback and the code. The static
 * helpers check permissions without building a request.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PermissionRequest {
    public static final String TAG = "t20";
    /**
     * Emptied by requestNext; the LinkedList cast there relies on the list type chosen in the
     * constructor.
     */
    private List permissions;
    private Activity activity;
    private MapCallback callback;
    private Map rationaleCallbacks;
    /**
     * Filled in request order; a name queued twice keeps only its last result.
     */
    private Map grantResults;
    private String rationalePermission;
    private int requestCode;

    /**
     * Prefers the checker from UtReporter; if that throws IllegalStateException (which is logged)
     * or returns null, it falls back to the Activity's own rationale query.
     */
    public static ActivityUrlChecker getRationaleChecker() {
        ActivityUrlChecker rationaleChecker = null;
        try {
            rationaleChecker = UtReporter.getPermissionChecker();
        }
        catch (IllegalStateException e) {
            ErrorLogHelper.logError(TAG, e.getMessage());
        }
        if (rationaleChecker == null) {
            rationaleChecker = (activity, permission) -> PermissionRequest.shouldShowRationale(activity, permission);
        }
        return rationaleChecker;
    }

    private static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    private PermissionRequest(Activity activity) {
        this.permissions = new LinkedList();
        this.rationaleCallbacks = new HashMap();
        this.grantResults = new HashMap();
        this.activity = activity;
    }

    public static boolean isPermissionGranted(Activity activity, String permission) {
        // The answer comes from getRationaleChecker, so with the fallback it is
        // shouldShowRequestPermissionRationale for that permission.
        return PermissionRequest.getRationaleChecker().check(activity, permission);
    }

    public static PermissionRequest with(Activity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest permission(String permission) {
        // Null or empty names are skipped without error, so the chain continues.
        if (TextUtils.isEmpty(permission)) {
            return this;
        }
        this.permissions.add(permission);
        return this;
    }

    public void request(MapCallback callback) {
        // A null callback makes the whole call a no-op, even before the empty-queue check.
        if (callback == null) {
            return;
        }
        if (this.permissions.isEmpty()) {
            throw new IllegalArgumentException("must add some permission to request!!");
        }
        PermissionUtils.checkManifestPermissions(this.activity, this.permissions);
        this.callback = callback;
        this.requestNext();
    }

    private void requestNext() {
        if (this.permissions.isEmpty()) {
            // Base case of the recursion: the results, callback and request code go to a new
            // fragment attached to the activity.
            PermissionRequestFragment.newInstance(this.grantResults, this.callback, this.requestCode).attachToActivity(this.activity);
            return;
        }
        // Each permission adds one nested call; for example, three queued permissions give three
        // recursive steps before the fragment is attached.
        String permission = (String)((LinkedList)this.permissions).pollFirst();
        // Install-packages is not a runtime grant, so it is judged by
        // PermissionUtils.canInstallPackages instead of checkPermission.
        if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(permission)) {
            if (PermissionUtils.canInstallPackages(this.activity)) {
                this.grantResults.put(permission, PermissionState.GRANT);
                this.requestNext();
            } else {
                this.grantResults.put(permission, PermissionState.DENIED);
                this.requestNext();
            }
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED, checked for this process's pid and uid.
        if (this.activity.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) {
            this.grantResults.put(permission, PermissionState.GRANT);
            this.requestNext();
        } else {
            this.grantResults.put(permission, PermissionState.DENIED);
            if (this.rationaleCallbacks.get(permission) != null) {
                this.rationalePermission = permission;
                NullCast.checkIsNull(this.rationaleCallbacks.get(permission));
            } else {
                this.requestNext();
            }
        }
    }

    public static boolean hasPermissions(Context context, String ... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            // A single missing permission returns false; an empty array skips the loop and returns
            // true.
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == 0) continue;
            return false;
        }
        return true;
    }

    public PermissionRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
