/*
 * Accepts the caller's uid when it is this process's own; otherwise it looks up every package on
 * that uid and accepts if any of them is signed like this app.
 */
package com.huawei.cloudlink.harmony;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Decides whether a process calling AndroidLocalToHarmonyLocalService may use it: this app itself,
 * or an app signed with the same certificate.
 */
public final class HarmonyAccessChecker {
    private static final HarmonyAccessChecker INSTANCE = new HarmonyAccessChecker();

    private HarmonyAccessChecker() {
    }

    public static HarmonyAccessChecker getInstance() {
        return INSTANCE;
    }

    public boolean isTrustedCaller(Context context, int callingUid) {
        if (callingUid == Process.myUid()) {
            return true;
        }
        // Without a context no package can be checked, so a foreign uid is refused.
        if (context == null) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        String[] callerPackages = packageManager.getPackagesForUid(callingUid);
        // A uid with no packages is refused.
        if (callerPackages == null) {
            return false;
        }
        for (String callerPackage : callerPackages) {
            // A shared uid can list several packages; one match is enough.
            if (packageManager.checkSignatures(context.getPackageName(), callerPackage)
                == PackageManager.SIGNATURE_MATCH) {
                return true;
            }
        }
        return false;
    }
}
