/*
 * Reads and writes boolean entries in the context's default shared preferences, with commit
 * writing synchronously, and copies a key and value into a map only when map, key and value are
 * all non-null.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Map;

public abstract class PreferenceHelper {
    public static void initPreferences(Context context) {
    }

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        PreferenceHelper.initPreferences(context);
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        PreferenceHelper.initPreferences(context);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static void putIfNotNull(Map<String, String> map, String key, String value) {
        if (map != null) {
            if (key == null) {
                return;
            }
            if (value == null) {
                return;
            }
            map.put(key, value);
        }
    }
}
