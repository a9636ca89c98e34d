/*
 * Single callback that receives a raw byte payload with its routing identifiers.
 */
package unnamed;

public interface DataListener2 {

    void onData(int type, int callbackId, long messageType, String conferenceId, byte[] data);
}
