package unnamed;

/**
 * Turns a model (a URL, a file, a resource id, bytes...) into the data the image loader decodes:
 * the key that identifies it in the caches and the fetcher that reads it.
 *
 * @param <Model> what the caller asks to load
 * @param <Data>  what the fetcher reads
 */
public interface ModelLoader<Model, Data> {
    LoadData buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);

    /**
     * The cache key of a model and the fetcher of its data.
     */
    class LoadData {
        public final Key2 sourceKey;

        public final DataFetcher fetcher;

        public LoadData(Key2 sourceKey, DataFetcher fetcher) {
            this.sourceKey = sourceKey;
            this.fetcher = fetcher;
        }
    }
}
