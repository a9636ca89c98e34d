package unnamed;

/**
 * A host app's hook for leaving a meeting; the app sets none.
 */
public interface OnLeaveListener {
    void onLeaveConf(int result);
}
