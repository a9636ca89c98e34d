package unnamed;

import io.reactivex.rxjava3.core.Observable;

/**
 * A cache of one value. observe() gives the kept value, or loads it with forceLoad() when there is
 * none (or it was invalidated) and keeps what the load emits. Each value that is kept is handed to
 * onDataLoaded().
 *
 * @param <T> the kept value
 */
public abstract class BaseCache<T> {
    private final String name;

    private volatile T value;

    private volatile boolean valid;

    protected BaseCache(String name) {
        this.name = name;
    }

    /**
     * Loads the value from its source (database, server or settings).
     */
    protected abstract Observable<T> forceLoad();

    /**
     * Called with each value that is kept.
     */
    protected void onDataLoaded(T data) {
    }

    /**
     * Whether a new value replaces the kept one; every value does unless a cache says otherwise.
     */
    protected boolean shouldUpdate(T data, T cachedData) {
        return true;
    }

    /**
     * The kept value, null before the first load.
     */
    public T getValue() {
        return value;
    }

    public synchronized void saveData(T data) {
        if (!shouldUpdate(data, value)) {
            return;
        }
        value = data;
        valid = data != null;
        onDataLoaded(data);
    }

    /**
     * The kept value, or the loaded one when none is kept.
     */
    public Observable<T> observe() {
        T current = value;
        if (valid && current != null) {
            return Observable.just(current);
        }
        ErrorLogHelper.logInfo(name, "load " + name);
        return forceLoad().doOnNext(this::saveData);
    }

    /**
     * Makes the next observe() load again; the kept value stays readable until then.
     */
    public void invalidate() {
        valid = false;
    }

    public synchronized void clearCache() {
        value = null;
        valid = false;
    }
}
