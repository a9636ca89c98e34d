// Stand-in for the car kit's bundle helper: a string extra, or the default.
package sdk.internal.core.util;

import android.os.Bundle;

public final class BundleUtil {
    private BundleUtil() {
    }

    public static String getString(Bundle bundle, String key, String defaultValue) {
        return bundle == null ? defaultValue : bundle.getString(key, defaultValue);
    }
}
