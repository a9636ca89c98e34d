// Stand-in for the car kit's data cache: values kept while the car kit runs, cleared when it stops.
package sdk.internal.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DataCache {
    private static final Map<String, Object> VALUES = new ConcurrentHashMap<>();

    private DataCache() {
    }

    public static void clear() {
        VALUES.clear();
    }
}
