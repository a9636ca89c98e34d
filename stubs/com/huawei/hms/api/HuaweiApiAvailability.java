/*
 * Stand-in for the availability check of the vendor's mobile services SDK (the maker's library, not to
 * be fetched): the services come with the phones of their maker (the run's -Ddevice=maker), so the check
 * answers available (0) there and "not available" (a non-zero result) on any other phone.
 */
package com.huawei.hms.api;

import android.content.Context;
import android.os.Build;

public class HuaweiApiAvailability {
    /** Result for services missing on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) ? 0 : SERVICE_MISSING;
    }
}
