package unnamed;

/**
 * Told when the meeting's floating window is shown and when it goes away.
 */
public interface SessionListener {
    void onFloatWindowAdded();

    void onFloatWindowRemoved();
}
