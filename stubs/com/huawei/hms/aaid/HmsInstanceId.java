/*
 * Stand-in for the vendor's mobile-services push kit, which is not fetched here: only the members
 * the app calls. Where the phone has the vendor's services (HuaweiApiAvailability), the kit hands the
 * app its push token, made once for the app on this phone; elsewhere a token request fails.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.api.HuaweiApiAvailability;

import java.util.UUID;

public class HmsInstanceId {
    private static HmsInstanceId instance;

    private final Context context;

    private String token;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized HmsInstanceId getInstance(Context context) {
        if (instance == null) {
            instance = new HmsInstanceId(context);
        }
        return instance;
    }

    public synchronized String getToken(String appId, String scope) throws Exception {
        if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) != 0) {
            throw new Exception("no push service on this device");
        }
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }
}
