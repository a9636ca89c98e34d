/*
 * Caches values in an LRU cache keyed by a model plus a height and width, reusing key objects from
 * a static pool. get borrows a pooled key, looks it up and returns the key at once. put hands its
 * key to the cache, which returns it to the pool when the entry is removed.
 */
package unnamed;

import java.util.Queue;

public class SizeKeyCache
{
  private final LruCache2 cache;

  public SizeKeyCache() {
    // Default capacity of 250, passed to LruCache2.
    this(250L);
  }

  public Object get(Object model, int height, int width) {
    SizeKeyCache.EngineKey engineKey = EngineKey.obtain(model, height, width);
    Object value = this.cache.get(engineKey);
    // Recycled right after the lookup; only keys given to put stay held by the cache.
    engineKey.recycle();
    return value;
  }

  public void put(Object model, int height, int width, Object value) {
    SizeKeyCache.EngineKey engineKey = EngineKey.obtain(model, height, width);
    this.cache.put(engineKey, value);
  }

  static final class EngineKey
  {
    private int width;
    private int height;

    /**
     * Shared by every SizeKeyCache instance; each access is synchronized on the queue itself.
     */
    private static final Queue pool = ObjectsUtil.createQueue(0);
    private Object key;

    static SizeKeyCache.EngineKey obtain(Object model, int height, int width) {
      Queue queue = pool;
      SizeKeyCache.EngineKey engineKey;
      synchronized(queue)
      {
        engineKey = (SizeKeyCache.EngineKey)queue.poll();
      }
      // An empty pool means a new key is allocated.
      if (engineKey == null) {
        engineKey = new SizeKeyCache.EngineKey();
      }

      engineKey.init(model, height, width);
      return engineKey;
    }

    private void init(Object model, int height, int width) {
      this.key = model;
      this.height = height;
      this.width = width;
    }

    // Returns this key to the shared pool for reuse
    public void recycle() {
      Queue queue = pool;
      synchronized(queue) {
        queue.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      boolean result;
      if (o instanceof EngineKey) {
        SizeKeyCache.EngineKey other = (SizeKeyCache.EngineKey)o;
        if (this.height == other.height && this.width == other.width && this.key.equals(other.key)) {
          result = true;
        } else {
          result = false;
        }
      } else {
        result = false;
      }

      return result;
    }

    @Override
    public int hashCode() {
      // For example, width 2 and height 3 give (2*31+3)*31 = 2015 plus the model's hash; swapping
      // them gives 2945, so the two differ.
      return ((this.width * 31 + this.height) * 31 + this.key.hashCode());
    }

    private EngineKey() {
    }
  }

  public SizeKeyCache(long size) {
    this.cache = new LruCache2(size) {
      @Override
      protected void entryRemoved(Object key, Object item) {
        // Evicted or removed keys go back to the shared pool here.
        this.releaseKey((SizeKeyCache.EngineKey) key, item);
      }

      protected void releaseKey(EngineKey engineKey, Object item) {
        engineKey.recycle();
      }
    };
  }
}
