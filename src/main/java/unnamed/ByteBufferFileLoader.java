/*
 * Loads a File's contents as a ByteBuffer through the ModelLoader and DataFetcher interfaces.
 * buildLoadData casts the model to File and pairs an ObjectKey for that file with a
 * ByteBufferFetcher. When loadData is called, the fetcher reads the file through
 * ByteBufferUtil.fromFile and passes the result to the callback. ByteBufferFileLoaderFactory hands
 * out a new loader on each call.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferFileLoader implements ModelLoader {

    /**
     * Holds one file and reads it only when loadData is called.
     */
    private static final class ByteBufferFetcher implements DataFetcher {
        private final File file;

        ByteBufferFetcher(File file) {
            this.file = file;
        }

        @Override
        public Class getDataClass() {
            return ByteBuffer.class;
        }

        /**
         * There is nothing to release or stop here, because the file is read entirely inside
         * loadData.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSourceType getDataSource() {
            return DataSourceType.LOCAL;
        }

        /**
         * On an IOException it logs at Log.DEBUG level (3), and only if that level is enabled for
         * this tag, then reports the exception through onLoadFailed, so the callback always
         * receives exactly one of its two calls.
         */
        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback callback) {
            try {
                callback.onDataReady(ByteBufferUtil.fromFile(this.file));
            } catch (IOException e) {
                if (Log.isLoggable("ByteBufferFileLoader", 3)) {
                    Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                }
                callback.onLoadFailed(e);
            }
        }
    }

    /**
     * Returns a new, stateless loader each time and ignores the registry argument.
     */
    public static class ByteBufferFileLoaderFactory implements PresenterFactory {
        @Override
        public ModelLoader createPresenter(ModelLoaderRegistry2 multiModelLoaderFactory) {
            return new ByteBufferFileLoader();
        }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object file, int width, int height, Options options) {
        return createLoadData((File) file, width, height, options);
    }

    /**
     * The cache key is built from the File object, so the same file gives an equal key.
     */
    public ModelLoader.LoadData createLoadData(File file, int width, int height, Options options) {
        return new ModelLoader.LoadData(new ObjectKey(file), new ByteBufferFetcher(file));
    }

    @Override
    public boolean handles(Object file) {
        return isFileSupported((File) file);
    }

    /**
     * Accepts every file. Through handles, a model that is not a File fails at the cast.
     */
    public boolean isFileSupported(File file) {
        return true;
    }
}
