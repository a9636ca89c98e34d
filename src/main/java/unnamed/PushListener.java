package unnamed;

/**
 * Receives the messages that EventDispatcher hands to its listeners: a type and its text.
 */
public interface PushListener {
    void onPush(String messageType, String message);
}
