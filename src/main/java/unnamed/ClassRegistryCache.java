/*
 * Thread-shared cache from a (data, resource, transcode) class triple to a ch4 result. Lookups
 * borrow one pooled j55 key through an AtomicReference and refill it, so most lookups allocate no
 * key, while stores always build a fresh key because the map keeps it. A null result is stored as
 * the NO_RESULT sentinel, letting callers tell a cached miss, via isNoResult, from an absent
 * entry, which getCachedResult returns as null.
 */
package unnamed;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ClassRegistryCache {
    private final ArrayMap cache = new ArrayMap<>();
    private final AtomicReference tempKeyRef = new AtomicReference<>();
    private static final ch4 NO_RESULT =
            new ch4(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new DecodeStep(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new m07(), null)), null);

    private j55 obtainKey(Class dataClass, Class resourceClass, Class transcodeClass) {
        // getAndSet(null) takes the pooled key exclusively; a concurrent caller that finds it
        // empty builds its own key instead of sharing a mutable one.
        j55 key = (j55) tempKeyRef.getAndSet(null);
        if (key == null) {
            key = new j55();
        }
        key.b(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public ch4 getCachedResult(Class dataClass, Class resourceClass, Class transcodeClass) {
        j55 key = obtainKey(dataClass, resourceClass, transcodeClass);
        final ch4 result;
        synchronized (cache) {
            result = (ch4) cache.get(key);
        }

        // The key goes back to the pool after the lookup; the map never holds this instance, so
        // later mutation cannot corrupt stored entries.
        tempKeyRef.set(key);
        return result;
    }

    public boolean isNoResult(ch4 result) {
        return NO_RESULT.equals(result);
    }

    public void putResult(
            Class dataClass,
            Class resourceClass,
            Class transcodeClass,
            ch4 result) {
        synchronized (cache) {
            // A new j55 is stored because the pooled key is rewritten by every lookup.
            cache.put(
                    new j55(dataClass, resourceClass, transcodeClass),
                    result == null ? NO_RESULT : result);
        }
    }
}
