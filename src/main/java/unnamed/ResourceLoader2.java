package unnamed;


/**
 * Loads, transforms and evicts resources keyed by Key2, reporting progress and readiness
 * to one listener.
 */
public interface ResourceLoader2 {

    interface ResultListener {
        void onResourceReady(Resource resource);
    }

    Resource loadResource(Key2 digestUpdater);

    void evictAll();

    Resource transform(Key2 cacheKey, Resource resource);

    void setResultListener(ResultListener resultListener);

    void onProgress(int percentage);
}
