/*
 * Wraps SharedPreferences for single reads and writes, and keeps no state of its own. Each call
 * reopens the named file through preferences(), so callers pass the file name every time. Each
 * write ends with apply(), which updates the in-memory copy at once and writes to disk in the
 * background. Later reads in the same process therefore see the new value straight away.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes single values of a named SharedPreferences file (the app keeps its settings in
 * "mjet_preferences"). A read of a missing key gives the default passed in.
 */
public final class PreferenceUtil {
    private PreferenceUtil() {
    }

    private static SharedPreferences preferences(String fileName, Context context) {
        // MODE_PRIVATE limits the file to this app, or to apps sharing its user ID.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String fileName, String key, boolean defaultValue, Context context) {
        return preferences(fileName, context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(String fileName, String key, boolean value, Context context) {
        preferences(fileName, context).edit().putBoolean(key, value).apply();
    }

    public static String getString(String fileName, String key, String defaultValue, Context context) {
        return preferences(fileName, context).getString(key, defaultValue);
    }

    public static void putString(String fileName, String key, String value, Context context) {
        preferences(fileName, context).edit().putString(key, value).apply();
    }

    /**
     * Returns the stored string; when none is stored, stores value and returns it.
     */
    public static String getOrPutString(String fileName, String key, String value, Context context) {
        SharedPreferences preferences = preferences(fileName, context);
        // Checking contains first means a stored value, even an empty string, is returned
        // unchanged. For example, a first call with "abc" stores and returns "abc", and a later
        // call with "xyz" still returns "abc".
        if (preferences.contains(key)) {
            return preferences.getString(key, value);
        }
        // apply() updates memory before this method returns, so an immediate second call already
        // finds the key.
        preferences.edit().putString(key, value).apply();
        return value;
    }

    public static int getInt(String fileName, String key, int defaultValue, Context context) {
        return preferences(fileName, context).getInt(key, defaultValue);
    }

    public static void putInt(String fileName, String key, int value, Context context) {
        preferences(fileName, context).edit().putInt(key, value).apply();
    }

    public static long getLong(String fileName, String key, long defaultValue, Context context) {
        return preferences(fileName, context).getLong(key, defaultValue);
    }

    public static void putLong(String fileName, String key, long value, Context context) {
        preferences(fileName, context).edit().putLong(key, value).apply();
    }

    public static void putFloat(String fileName, String key, float value, Context context) {
        preferences(fileName, context).edit().putFloat(key, value).apply();
    }

    public static void remove(String fileName, String key, Context context) {
        // After removal, every getter returns the caller's default for this key.
        preferences(fileName, context).edit().remove(key).apply();
    }
}
