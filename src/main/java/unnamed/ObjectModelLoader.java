/*
 * Loader that accepts any model and loads it as itself. The cache key is an ObjectKey of the
 * model, and the fetcher passes the model straight to the callback, reported as a LOCAL source.
 * The loader and its factory are shared singletons, and the factory ignores the registry it is
 * given.
 */
package unnamed;


public class ObjectModelLoader implements ModelLoader {

    private static final ObjectModelLoader INSTANCE = new ObjectModelLoader();

    @Deprecated
    public ObjectModelLoader() {
    }

    public static ObjectModelLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean handles(Object o) {
        return true;
    }

    @Override
    public LoadData buildLoadData(Object o, int width, int height, Options options) {
        // Equal models give equal keys only as far as ObjectKey compares the wrapped objects.
        return new LoadData(new ObjectKey(o), new ObjectDataFetcher(o));
    }

    public static class ObjectModelLoaderFactory implements ModelLoaderFactory {

        private static final ObjectModelLoaderFactory INSTANCE = new ObjectModelLoaderFactory();

        @Deprecated
        public ObjectModelLoaderFactory() {
        }

        public static ObjectModelLoaderFactory getInstance() {
            return INSTANCE;
        }

        @Override
        public ModelLoader build(ModelLoaderRegistry2 multiFactory) {
            return ObjectModelLoader.getInstance();
        }
    }

    private static class ObjectDataFetcher implements DataFetcher {

        private final Object data;

        ObjectDataFetcher(Object data) {
            this.data = data;
        }

        @Override
        public Class getDataClass() {
            // Reports the model's runtime class, so the data class varies with each model passed
            // in.
            return data.getClass();
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void loadData(Priority priority, DataCallback callback) {
            // Delivers synchronously on the calling thread, so cancel and cleanup have nothing
            // left to stop or release.
            callback.onDataReady(data);
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSourceType getDataSource() {
            return DataSourceType.LOCAL;
        }
    }
}
