package unnamed;

/**
 * A host app's hook for the start of a meeting; the app sets none.
 */
public interface OnStartListener {
}
