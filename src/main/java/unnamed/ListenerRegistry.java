/*
 * Contract for adding and removing lifecycle callback listeners.
 */
package unnamed;

public interface ListenerRegistry {
    void addListener(LifecycleCallbacks callbacks);

    void removeListener(LifecycleCallbacks callbacks);
}
