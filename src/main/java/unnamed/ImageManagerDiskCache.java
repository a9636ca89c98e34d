/*
 * Sets up a disk cache for images by giving DiskCacheFactory a directory provider and a size limit
 * in bytes; the two shorter constructors delegate to the full one with the name
 * image_manager_disk_cache.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageManagerDiskCache extends DiskCacheFactory {
    public ImageManagerDiskCache(final Context context) {
        // 默认缓存大小 250 MB
        this(context, "image_manager_disk_cache", 262144000L);
    }

    public ImageManagerDiskCache(Context context, long cacheSize) {
        this(context, "image_manager_disk_cache", cacheSize);
    }

    public ImageManagerDiskCache(
            final Context context, final String diskCacheName, long size) {
        super(
                new DiskCacheFactory.DirectoryProvider() {
                    @Override
                    public File getDirectory() {
                        // The directory is resolved only when getDirectory is called. A null cache
                        // dir gives null, and a null name uses the cache dir itself.
                        File cacheDirectory = context.getCacheDir();
                        if (cacheDirectory == null) {
                            return null;
                        }
                        if (diskCacheName != null) {
                            return new File(cacheDirectory, diskCacheName);
                        }
                        return cacheDirectory;
                    }
                },
                size);
    }
}
