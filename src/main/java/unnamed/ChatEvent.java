package unnamed;

/**
 * One yes/no answer handed back to whoever asked: whether a link join is intercepted, or whether
 * an upgrade is forced.
 */
public interface ChatEvent {
    void onResult(boolean result);
}
