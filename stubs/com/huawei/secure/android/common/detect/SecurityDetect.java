// Stand-in for the outside security library's SecurityDetect (not to be had here). irpj() ("is
// repackaged") asks the device it runs on: the app counts as repackaged when the APK it runs from
// declares another package, or is signed with other certificates than the installed package.
package com.huawei.secure.android.common.detect;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.util.Arrays;

public final class SecurityDetect {
    private SecurityDetect() {
    }

    public static boolean irpj() {
        Application app = currentApplication();
        if (app == null) {
            return false;
        }
        try {
            PackageManager pm = app.getPackageManager();
            PackageInfo installed = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_SIGNATURES);
            PackageInfo archive = readArchive(pm, app.getApplicationInfo().sourceDir);
            if (archive == null) {
                // Not an APK on this device (a host that runs the classes directly): nothing was repacked.
                return false;
            }
            return !app.getPackageName().equals(archive.packageName)
                    || !Arrays.equals(sorted(installed.signatures), sorted(archive.signatures));
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    private static PackageInfo readArchive(PackageManager pm, String path) {
        try {
            return pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String[] sorted(Signature[] signatures) {
        if (signatures == null) {
            return new String[0];
        }
        String[] chars = new String[signatures.length];
        for (int i = 0; i < signatures.length; i++) {
            chars[i] = signatures[i].toCharsString();
        }
        Arrays.sort(chars);
        return chars;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
