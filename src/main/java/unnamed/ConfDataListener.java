package unnamed;

/**
 * Receives the notifications of one data conference from ConferenceClient; the payload is the
 * parsed packet for the event id, or null for ids without a parser.
 */
public interface ConfDataListener {
    void onConfMessage(ConfEvent msg, BaseResponseCallback confExtendMsg);
}
