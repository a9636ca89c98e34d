package unnamed;

/**
 * A host app's hook for the call history; the app sets none.
 */
public interface HistoryProvider {
}
