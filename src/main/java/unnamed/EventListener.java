/*
 * Callback that takes an event type together with an untyped payload object.
 */
package unnamed;

public interface EventListener {
    void onEvent(EventType eventType, Object obj);
}
