/*
 * Keeps a size-bounded cache in an access-ordered LinkedHashMap, evicting least recently used
 * entries once the summed sizes exceed currentMaxSize. Sizes come from sizeOf(), which is 1 per
 * value unless overridden. entryRemoved() is called for evicted, rejected and replaced values.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache2 {
    private final Map map;
    private final long maxSize;
    private long currentMaxSize;
    private long currentSize;

    public LruCache2(long maxSize) {
        // The access-order flag moves a key to the tail on get() and put(), so iteration starts at
        // the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75F, true);
        this.maxSize = maxSize;
        this.currentMaxSize = maxSize;
    }

    private void trimToCurrentMax() {
        this.trimToSize(this.currentMaxSize);
    }

    public void evictAll() {
        this.trimToSize(0L);
    }

    public synchronized Object get(Object key) {
        CacheEntry entry = (CacheEntry) this.map.get(key);
        return entry != null ? entry.value : null;
    }

    public synchronized long getMaxSize() {
        return this.currentMaxSize;
    }

    protected int sizeOf(Object value) {
        return 1;
    }

    protected void entryRemoved(Object key, Object value) {
    }

    public synchronized Object put(Object key, Object value) {
        int itemSize = this.sizeOf(value);
        // A value whose size reaches the current limit is never stored. With the default size 1
        // and a limit of 1, every put() is rejected, passed to entryRemoved(), and returns null.
        if ((long) itemSize >= this.currentMaxSize) {
            this.entryRemoved(key, value);
            return null;
        } else {
            if (value != null) {
                this.currentSize += (long) itemSize;
            }

            CacheEntry oldEntry = (CacheEntry) this.map.put(key, value == null ? null : new CacheEntry(value, itemSize));
            if (oldEntry != null) {
                this.currentSize -= (long) oldEntry.size;
                // The replaced value goes to entryRemoved() only when equals() says it differs
                // from the new value.
                if (!oldEntry.value.equals(value)) {
                    this.entryRemoved(key, oldEntry.value);
                }
            }

            this.trimToCurrentMax();
            return oldEntry != null ? oldEntry.value : null;
        }
    }

    /**
     * Unlike eviction, remove() does not call entryRemoved().
     */
    public synchronized Object remove(Object key) {
        CacheEntry previous = (CacheEntry) this.map.remove(key);
        if (previous == null) {
            return null;
        } else {
            this.currentSize -= (long) previous.size;
            return previous.value;
        }
    }

    /**
     * Each pass evicts the first entry in access order. With a limit of 3 and sizes of 1, adding a
     * fourth key drops the key used longest ago.
     */
    protected synchronized void trimToSize(long maxSize) {
        while (this.currentSize > maxSize) {
            Iterator iterator = this.map.entrySet().iterator();
            Map.Entry entry = (Map.Entry) iterator.next();
            CacheEntry toEvict = (CacheEntry) entry.getValue();
            this.currentSize -= (long) toEvict.size;
            Object key = entry.getKey();
            iterator.remove();
            this.entryRemoved(key, toEvict.value);
        }

    }

    static final class CacheEntry {
        final Object value;
        final int size;

        CacheEntry(Object value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
