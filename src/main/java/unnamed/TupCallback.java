package unnamed;

/**
 * Receives one message of the private JSON channel: the command or notify id, and the message text.
 */
public interface TupCallback {
    void onCallback(int cmdId, String data);
}
