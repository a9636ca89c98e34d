/*
 * Passes lifecycle callbacks on to a set of DrawableTarget listeners. The set holds them weakly,
 * so registering here does not keep a listener alive. Each callback walks the list returned by
 * QueueFactory.getSnapshot rather than the set itself.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Data structure(set) to hold lifecycle listeners.
 */
public final class LifecycleListenerHub implements LifecycleCallbacks {

    /**
     * Backed by a WeakHashMap: an entry disappears once its listener is garbage collected, and
     * adding an equal listener twice keeps one entry. WeakHashMap is not synchronized, so callers
     * must add, remove and dispatch from one thread or guard the calls themselves.
     */
    private final Set listeners = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Remove all listeners.
     */
    public void clear() {
        listeners.clear();
    }

    /**
     * Get registered listener instances.
     *
     * @return all listener instances
     */
    public List getLifecycleListeners() {
        // Returns a raw List built by QueueFactory.getSnapshot.
        return QueueFactory.getSnapshot(listeners);
    }

    /**
     * Add listener instance.
     *
     * @param listener listener instance
     */
    public void addListener(DrawableTarget listener) {
        listeners.add(listener);
    }

    /**
     * Remove listener instance.
     *
     * @param listener listener instance
     */
    public void removeListener(DrawableTarget listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Unchecked cast; it holds because addListener accepts only DrawableTarget.
        List<DrawableTarget> drawableTargets = (List<DrawableTarget>) QueueFactory.getSnapshot(listeners);
        for (DrawableTarget target : drawableTargets) {
            target.onDestroy();
        }
    }

    @Override
    public void onStart() {
        List<DrawableTarget> drawableTargets = (List<DrawableTarget>) QueueFactory.getSnapshot(listeners);
        for (DrawableTarget target : drawableTargets) {
            target.onStart();
        }
    }

    @Override
    public void onStop() {
        List<DrawableTarget> drawableTargets = (List<DrawableTarget>) QueueFactory.getSnapshot(listeners);
        for (DrawableTarget target : drawableTargets) {
            target.onStop();
        }
    }
}
