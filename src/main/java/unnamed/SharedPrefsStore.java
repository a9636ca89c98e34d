/*
 * A process-wide wrapper over SharedPreferences that reads and writes long and string values by
 * file name and key. One instance is created lazily with double-checked locking, and the context
 * passed on later calls is ignored. Every accessor is synchronized on that single instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsStore {
    private static volatile SharedPrefsStore instance;
    private Context context;

    private SharedPrefsStore(Context context) {
        this.context = context;
    }

    public static SharedPrefsStore getInstance(Context context) {
        if(instance == null) {
            synchronized(SharedPrefsStore.class) {
                if(instance == null) {
                    instance = new SharedPrefsStore(context);
                }
            }
        }

        return instance;
    }

    public synchronized long getLong(String name, String key, long defaultValue) {
        try {
            // Any Throwable on read returns the default; for example, reading a key stored as a
            // string with getLong gives defaultValue.
            return this.context.getSharedPreferences(name, 4).getLong(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public synchronized String getString(String name, String key, String defaultValue) {
        try {
            return this.context.getSharedPreferences(name, 4).getString(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public synchronized void putLong(String name, String key, long value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(name, 4).edit();
        editor.putLong(key, value);
        // commit writes synchronously and its boolean result is discarded; unlike reads, write
        // errors are not caught.
        editor.commit();
    }

    public synchronized void putString(String name, String key, String value) {
        SharedPreferences.Editor editor = this.context.getSharedPreferences(name, 4).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
