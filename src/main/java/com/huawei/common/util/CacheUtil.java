package com.huawei.common.util;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The pages' data cache in memory: under each key, one JSON object per page number; a key's pages
 * are read back in page order.
 */
public final class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();

    private final Map<String, TreeMap<Integer, JSONObject>> pages = new HashMap<>();

    private CacheUtil() {
    }

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, JSONObject value, int pageNumber) {
        pages.computeIfAbsent(key, k -> new TreeMap<>()).put(pageNumber, value);
    }

    public synchronized void remove(String key) {
        pages.remove(key);
    }

    public synchronized JSONArray get(String key) {
        TreeMap<Integer, JSONObject> kept = pages.get(key);
        return kept == null ? new JSONArray() : new JSONArray(kept.values());
    }
}
