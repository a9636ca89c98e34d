package unnamed;

import com.bumptech.glide.load.engine.Resource;

/**
 * Loads, transforms and evicts resources keyed by DigestUpdater, reporting progress and readiness
 * to one listener.
 */
public interface ResourceLoader2 {

    interface ResultListener {
        void onResourceReady(Resource resource);
    }

    Resource loadResource(DigestUpdater digestUpdater);

    void evictAll();

    Resource transform(DigestUpdater cacheKey, Resource resource);

    void setResultListener(ResultListener resultListener);

    void onProgress(int percentage);
}
