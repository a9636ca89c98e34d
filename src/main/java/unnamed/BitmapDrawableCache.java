/*
 * Keeps BitmapDrawables in an LRU cache whose capacity is counted in kilobytes. Each entry is
 * weighed by its bitmap's byte count. When an entry leaves the cache, a RecyclingBitmapDrawable
 * has its cache-usage mark cleared.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

public class BitmapDrawableCache {

  private LruCache mLruCache;

  // cache size is counted in kilobytes
  public BitmapDrawableCache() {
    this(5120);
  }

  public BitmapDrawableCache(int cacheSize) {
    // A zero or negative size falls back to the 5120 KB default.
    if(cacheSize <= 0) {
      cacheSize = 5120;
    }

    createCache(cacheSize);
  }

  private void createCache(int cacheSize) {
    mLruCache = new LruCache<String, BitmapDrawable>(cacheSize) {
      @Override
      protected void entryRemoved(boolean evicted, String key, BitmapDrawable oldValue, BitmapDrawable newValue) {
        // LruCache calls this when an entry is evicted, removed or replaced, so the old drawable
        // is unmarked in each of those cases.
        releaseDrawable(oldValue);;
      }

      @Override
      protected int sizeOf(String key, BitmapDrawable value) {
        return getDrawableSize(value);
      }
    };
  }

  protected void releaseDrawable(BitmapDrawable drawable) {
    if(null != drawable && drawable instanceof RecyclingBitmapDrawable) {
      RecyclingBitmapDrawable recyclingBitmapDrawable = (RecyclingBitmapDrawable) drawable;
      recyclingBitmapDrawable.setCacheUsage(false);
    }
  }

  /**
   * Returns the size in whole KB, rounded down. For example, 40000 bytes weighs 39, and a bitmap
   * under 1024 bytes weighs 0. A drawable with no bitmap weighs 1.
   */
  protected int getDrawableSize(BitmapDrawable bitmapDrawable) {
    Bitmap bitmap = bitmapDrawable.getBitmap();
    if(null != bitmap) {
      return bitmap.getByteCount() / 1024;
    } else {
      return 1;
    }
  }
}
