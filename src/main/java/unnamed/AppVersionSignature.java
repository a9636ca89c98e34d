/*
 * Builds one cache key per package name from the installed version code, computing it on the first
 * request and reusing it for the rest of the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Provides a Key that represents the version of the app {@link android.content.Context#getPackageName()}.
 */
public final class AppVersionSignature {
  private static final ConcurrentMap signatureCache = new ConcurrentHashMap();

  private AppVersionSignature() {
    // Utility class.
  }

  @Nullable
  private static PackageInfo getPackageInfo3(Context context) {
    PackageInfo packageInfo = null;
    try {
      packageInfo =
          context
              .getPackageManager()
              .getPackageInfo(context.getPackageName(), 0 /*flags*/);
    } catch (PackageManager.NameNotFoundException e) {
      // Logs the failure and returns null, so the caller falls back to a random version string.
      Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
    }

    return packageInfo;
  }

  /**
   * Without package info a random UUID is used, so the cached key then changes with each process
   * instead of with each version.
   */
  private static String getVersionString(@Nullable PackageInfo packageInfo) {
    return packageInfo != null
        ? String.valueOf(packageInfo.versionCode)
        : UUID.randomUUID().toString();
  }

  /** Returns a build specific Key. */
  public static Key2 getSignature(Context context) {
    String packageName = context.getPackageName();
    Key2 result = (Key2) signatureCache.get(packageName);
    // Two threads may both build a signature; putIfAbsent keeps the first one stored, and every
    // caller returns that instance.
    if (result == null) {
      result = createSignature(context);
      Key2 preExisting = (Key2) signatureCache.putIfAbsent(packageName, result);
      if (preExisting != null) {
        result = preExisting;
      }
    }
    return result;
  }

  private static Key2 createSignature(Context context) {
    PackageInfo packageInfo = getPackageInfo3(context);
    String versionString = getVersionString(packageInfo);
    return new ObjectKey(versionString);
  }
}
