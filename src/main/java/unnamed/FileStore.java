package unnamed;

import java.io.File;

/**
 * Interface for file stores.
 */
public interface FileStore {

    /**
     * Callback that receives a file.
     */
    interface FileCallback {
        /**
         * Called with the file to use.
         *
         * @param localFile The file to use
         */
        boolean onFileReady(File localFile);
    }

    /**
     * Builder for a new instance of this store.
     */
    interface Builder {
        /**
         * @return the newly constructed instance.
         */
        FileStore build();
    }

    /**
     * Get the file for the given key.
     *
     * @param cacheKey The key for the file
     */
    File getFileFor(Key2 cacheKey);

    /**
     * Fetch a file for the given key, handing it to the callback.
     *
     * @param cacheKey              The key for the file
     * @param consumerFileObtainCallback The callback for the file
     */
    void fetchFile(Key2 cacheKey, FileStore.FileCallback consumerFileObtainCallback);
}
