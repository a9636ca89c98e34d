package com.huawei.hwmclink.hybrid.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * The state watchers that pages have registered, by the id the page gave, so that a page that
 * registers again gets its watcher back instead of a second one.
 */
public final class WatcherCache {
    private static final Map<String, Object> WATCHERS = new HashMap<>();

    private WatcherCache() {
    }

    public static synchronized boolean contains(String id) {
        return WATCHERS.containsKey(id);
    }

    public static synchronized void put(String id, Object watcher) {
        WATCHERS.put(id, watcher);
    }

    public static synchronized Object get(String id) {
        return WATCHERS.get(id);
    }
}
