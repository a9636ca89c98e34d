/*
 * Builds a FileStore over a directory that a DirectoryProvider resolves on every build call; the
 * string constructors wrap their paths in such a provider. build makes sure the directory exists
 * and passes it with maxSize to DiskCacheCreator. It returns null when no directory is given or
 * the directory can't be created.
 */
package unnamed;

import java.io.File;

public class DiskCacheFactory implements FileStore.Builder {
    private final long maxSize;
    private final DirectoryProvider directoryProvider;

    public interface DirectoryProvider {
        File getDirectory();
    }

    @Override
    public FileStore build() {
        File file = directoryProvider.getDirectory();
        if (file == null) {
            return null;
        }
        // If a regular file occupies the path, isDirectory and mkdirs both fail and null is
        // returned.
        if (file.isDirectory() || file.mkdirs()) {
            return DiskCacheCreator.create(file, maxSize);
        }
        return null;
    }

    public DiskCacheFactory(final String directory, final String fileName, long maxSize) {
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                return new File(directory, fileName);
            }
        }, maxSize);
    }

    public DiskCacheFactory(final String directory, long maxSize) {
        this(new DirectoryProvider() {
            @Override
            public File getDirectory() {
                return new File(directory);
            }
        }, maxSize);
    }

    public DiskCacheFactory(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }
}
