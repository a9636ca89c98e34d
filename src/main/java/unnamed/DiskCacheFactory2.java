/*
 * Chooses which transition object Glide gets for each drawable load. Loads from the memory cache
 * get the NullOption instance. Every other data source shares one DrawableCrossFadeTransition,
 * created on first use with the factory's size and preload settings. build maps Glide's DataSource
 * onto DataSourceType by name and defers to createRequest. The nested Builder supplies a size of
 * 300 when none is given.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class DiskCacheFactory2 implements RequestFactory, TransitionFactory<Drawable> {
    private DrawableCrossFadeTransition cache;
    private final int maxCacheSize;
    private final boolean preloadEnabled;

    protected DiskCacheFactory2(int maxCacheSize, boolean preloadEnabled) {
        this.maxCacheSize = maxCacheSize;
        this.preloadEnabled = preloadEnabled;
    }

    private RequestResult getCache() {
        // The instance is created at most once and then reused for every later non-memory-cache
        // request.
        if (this.cache == null) {
            this.cache = new DrawableCrossFadeTransition(this.maxCacheSize, this.preloadEnabled);
        }
        return this.cache;
    }

    @Override
    public RequestResult createRequest(DataSourceType dataSource, boolean count) {
        // For example, MEMORY_CACHE yields NullOption.getInstance(). Any other source yields the
        // same cached object on every call.
        return dataSource == DataSourceType.MEMORY_CACHE ? NullOption.getInstance() : this.getCache();
    }

    /**
     * Glide asks here for the transition of each load; its data sources bear the same names.
     */
    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return createRequest(DataSourceType.valueOf(dataSource.name()), isFirstResource);
    }

    public static class Builder {
        private final int maxCacheSize;
        private boolean preloadEnabled;

        public Builder() {
            // The no-argument form delegates with a max cache size of 300.
            this(300);
        }

        public Builder(int maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
        }

        public DiskCacheFactory2 build() {
            // preloadEnabled is passed as it stands, and nothing in Builder assigns it, so it is
            // false.
            return new DiskCacheFactory2(this.maxCacheSize, this.preloadEnabled);
        }
    }
}
