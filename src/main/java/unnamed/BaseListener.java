package unnamed;

/**
 * Marks the app's callback and function interfaces.
 */
public interface BaseListener {
}
