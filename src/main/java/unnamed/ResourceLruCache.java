/*
 * Size-bounded cache of Resource objects keyed by Key2 that also serves as a ResourceLoader2.
 * loadResource removes and returns an entry, transform stores one, and each removal reported
 * through entryRemoved is handed to the result listener.
 */
package unnamed;


public class ResourceLruCache extends LruCache2 implements ResourceLoader2 {
   private ResultListener listener;

   public ResourceLruCache(long size) {
      super(size);
   }

   protected void onItemEvicted(Key2 key, Resource resource) {
      ResultListener listener = this.listener;
      if (listener != null && resource != null) {
         listener.onResourceReady(resource);
      }

   }

   @Override
   public Resource loadResource(Key2 key) {
      return (Resource)super.remove(key);
   }

   @Override
   public Resource transform(Key2 key, Resource resource) {
      return (Resource)super.put(key, resource);
   }

   @Override
   public void onProgress(int level) {
      // Example: at level 20 with a max size of 100, entries are trimmed to size 50. Levels of 40
      // and above empty the cache.
      if (level >= 40) {
         super.evictAll();
      } else if (level >= 20 || level == 15) {
         long targetSize = super.getMaxSize() / 2L;
         super.trimToSize(targetSize);
      }

   }

   @Override
   public void setResultListener(ResultListener listener) {
      this.listener = listener;
   }

   @Override
   protected int sizeOf(Object item) {
      return this.sizeOfItem((Resource)item);
   }

   @Override
   protected void entryRemoved(Object key, Object item) {
      this.onItemEvicted((Key2)key, (Resource)item);
   }

   protected int sizeOfItem(Resource resource) {
      // A null resource falls back to the base sizing.
      return resource == null ? super.sizeOf(null) : resource.getSize();
   }
}
