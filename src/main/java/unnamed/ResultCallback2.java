/*
 * Callback receiving a request id, a sub-request id, an error code and message, and a byte buffer.
 */
package unnamed;

public interface ResultCallback2 {

    void onResult(int requestId, int subRequestId, long errorCode, String errorMessage, byte[] buffer);
}
