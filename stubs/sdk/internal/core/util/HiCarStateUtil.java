// Stand-in for the car kit's state query: the car kit is taken to run when its package is installed.
package sdk.internal.core.util;

import android.content.Context;

import hicar.remote.binder.security.HiCarChecker;

public final class HiCarStateUtil {
    private HiCarStateUtil() {
    }

    public static boolean isHiCarAlive(Context context) {
        return HiCarChecker.isHiCarValid(context);
    }
}
