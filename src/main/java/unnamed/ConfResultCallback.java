package unnamed;

/**
 * Receives the notifications of the auxiliary-stream conference, as Conference.multicallback
 * hands them on: type, two values, text and binary payload.
 */
public interface ConfResultCallback {
    void onResult(int msgType, int msgArg1, long msgArg2, String extArg1, byte[] msgArg3);
}
