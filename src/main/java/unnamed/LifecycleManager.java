/*
 * Process-wide registry of listeners for the foreground service's lifecycle. addLifecycleListener
 * skips null and duplicates, and getLifecycleListeners hands out the list itself.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the foreground service's creation and destruction; each is kept once.
 */
public final class LifecycleManager {
    private static final LifecycleManager INSTANCE = new LifecycleManager();

    private final List<LifecycleListener2> lifecycleListeners = new CopyOnWriteArrayList<>();

    private LifecycleManager() {
    }

    public static LifecycleManager getInstance() {
        return INSTANCE;
    }

    public void addLifecycleListener(LifecycleListener2 listener) {
        if (listener != null && !lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    /**
     * This is the live copy-on-write list, not a copy. Each iteration sees a snapshot, but adds
     * made through it skip the duplicate check.
     */
    public List<LifecycleListener2> getLifecycleListeners() {
        return lifecycleListeners;
    }
}
