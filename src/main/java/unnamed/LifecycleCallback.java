package unnamed;

/**
 * The host app's listener of the rooms UI SDK's life cycle. The rooms UI SDK stand-in keeps it only.
 */
public interface LifecycleCallback {
}
