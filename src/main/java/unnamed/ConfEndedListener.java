package unnamed;

/**
 * A host app's hook for the end of a meeting; the app sets none.
 */
public interface ConfEndedListener {
    void onConfEndReason(ConfEndReasons reason);

    void onConfEnded(int code, String description);
}
