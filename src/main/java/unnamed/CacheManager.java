/*
 * Keeps one lazily created CacheManager whose map entries callers remove by conference id.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheManager {
    private static volatile CacheManager instance;
    private Map cache = new HashMap<>();

    private CacheManager() {
    }

    // 获取单例实例的公共方法
    public static synchronized CacheManager getInstance() {
        // The outer check skips locking once the instance exists; the method itself is also
        // synchronized, so creation runs at most once.
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void removeEntry(String confId) {
        cache.remove(confId);
    }

}
