/*
 * Contract for a bitmap pool keyed by size and config: build keys, fetch, store, evict the last
 * entry, and measure.
 */
package unnamed;

import android.graphics.Bitmap;

interface BitmapPool {
    String getKey(int width, int height, Bitmap.Config config);

    String getKeyOf(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    Bitmap removeLast();

    int getSize(Bitmap bitmap);
}
