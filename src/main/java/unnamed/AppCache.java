/*
 * Keeps a process-wide in-memory copy of string preferences, keyed first by preferences file name
 * and then by key, in front of SharedPreferences. getInstance creates the single instance on the
 * first call and keeps that call's Context; later arguments are ignored. putString updates memory
 * at once and queues the disk write on the main thread, so getString2 sees the new value before
 * the write has run. Reads check memory first and reach the file only on a miss.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class AppCache {
    /**
     * volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile AppCache instance = null;
    Context context;
    /**
     * File name to a Map of key to String value; read and written only inside this object's
     * synchronized methods.
     */
    private Map cache;
    private Handler mainHandler;

    private AppCache(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cache = new HashMap();
    }

    private synchronized String getCachedValue(String prefsName, String key) {
        if (this.cache != null) {
            if (!TextUtils.isEmpty(prefsName)) {
                if (!TextUtils.isEmpty(key)) {
                    try {
                        Map prefsMap = (Map) this.cache.get(prefsName);
                        // A missing file map or a missing key gives null; getString2 treats
                        // that as absent and falls through to disk.
                        return prefsMap != null ? (String) prefsMap.get(key) : null;
                    } catch (Throwable e) {
                        return null;
                    }
                }
            }
        }
        return null;
    }

    public static AppCache getInstance(Context context) {
        if (instance == null) {
            synchronized (AppCache.class) {
                if (instance == null) {
                    instance = new AppCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Creates the file's inner map on first use; name and key are not checked, so a value stored
     * under an empty name or key is never returned by getCachedValue.
     */
    private synchronized void putCachedValue(String prefsName, String key, String value) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }

        Map prefsMap = (Map) this.cache.get(prefsName);
        if (prefsMap == null) {
            prefsMap = new HashMap();
        }

        prefsMap.put(key, value);
        this.cache.put(prefsName, prefsMap);
    }

    public synchronized String getString2(String prefsName, String key, String defaultValue) {
        // A missing cached value counts as absent, so the stored preference or defaultValue is
        // returned instead; a cached "" is returned as is.
        String cachedValue = this.getCachedValue(prefsName, key);
        // mode 4 is MODE_MULTI_PROCESS
        return cachedValue != null ? cachedValue : this.context.getSharedPreferences(prefsName, 4).
                getString(key, defaultValue);
    }

    public synchronized void putString(String prefsName, String key, String value) {
        this.putCachedValue(prefsName, key, value);
        this.mainHandler.post(new SavePreferenceTask(this, prefsName, key, value));
    }
}
