/*
 * Callback for events and errors, each delivered as an int code with a message.
 */
package unnamed;

public interface EventCallback {
    void onEventReceived(int code, String message);

    void onErrorReceived(int code, String message);
}
