/*
 * Declares a listener with a single method that receives each ChatEvent.
 */
package unnamed;

public interface ChatEventListener {
    void onEvent(ChatEvent event);
}
