package unnamed;

/**
 * Handles an event that the app hands on, such as a kick-out.
 */
public interface ResultCallback5 {
    void onResult(Event event);
}
