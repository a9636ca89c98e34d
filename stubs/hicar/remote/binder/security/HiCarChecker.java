// Stand-in for the car kit's caller check: the car kit's package must be installed on the device.
package hicar.remote.binder.security;

import android.content.Context;
import android.content.pm.PackageManager;

public final class HiCarChecker {
    private HiCarChecker() {
    }

    public static boolean isHiCarValid(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hicar", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
