/*
 * Asks ActivityCompat whether the activity should show the user a rationale before requesting the
 * given permission.
 */
package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * 判断是否需要向用户说明申请权限的原因
 */
public class ActivityPermissionRationale implements ActivityUrlChecker {
    @Override
    public boolean check(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
