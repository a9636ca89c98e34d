/*
 * Stand-in for the vendor's mobile-services log switch, which is not fetched here: the push kit
 * stand-in (HmsInstanceId) writes no log of its own.
 */
package com.huawei.hms.support.log;

import android.content.Context;

public class HMSDebugger {
    public static void init(Context context, int level) {
    }
}
