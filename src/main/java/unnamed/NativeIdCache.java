/*
 * Caches string values under keys built from two integers joined by an underscore. All methods
 * synchronize on the class, so check-then-put sequences are atomic.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * ID缓存工具类
 */
public class NativeIdCache {

    private static Map<String, String> idMap = new ConcurrentHashMap<>();

    /**
     * Keeps the first value for a key; later puts with the same key are ignored.
     */
    public static synchronized void putNameIfAbsent(String key, String value) {
        if (!idMap.containsKey(key)) {
            idMap.put(key, value);
        }
    }

    public static synchronized String createAndCache(int i, int j, String value) {
        String key = buildKey(i, j);
        putNameIfAbsent(key, value);
        return key;
    }

    /**
     * For example, (3, 7) gives "3_7".
     */
    public static synchronized String buildKey(int i, int j) {
        return i + "_" + j;
    }

    public static synchronized String createNativeKey(int i, int j) {
        return createAndCache(i, j, "native");
    }

    public static synchronized String getCached(String key) {
        if (idMap.containsKey(key)) {
            return idMap.get(key);
        }
        return null;
    }

    /**
     * True only when the key itself is the literal "native"; blank input returns false.
     */
    public static synchronized boolean isNativeKey(String key) {
        if (!StringHelper.isBlank(key)) {
            return "native".equals(key);
        }
        return false;
    }

    public static synchronized void remove(String key) {
        idMap.remove(key);
    }
}
