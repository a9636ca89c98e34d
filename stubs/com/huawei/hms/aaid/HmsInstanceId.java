/*
 * Stand-in for the vendor's mobile-services push kit, which is not fetched here: only the members
 * the app calls. There is no push service on this machine, so a token request fails.
 */
package com.huawei.hms.aaid;

import android.content.Context;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws Exception {
        throw new Exception("no push service on this device");
    }
}
