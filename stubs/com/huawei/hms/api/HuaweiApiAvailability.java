/*
 * Stand-in for the availability check of the vendor's mobile services SDK (the maker's library, not to
 * be fetched): this machine has no such services, so every check answers "not available" (a non-zero
 * result; 0 would mean available).
 */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Result for services missing on the device. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
