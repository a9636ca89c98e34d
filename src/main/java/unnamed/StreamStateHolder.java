/*
 * Holds one StreamState set at construction; no shown method changes it afterwards.
 */
package unnamed;

public class StreamStateHolder {
    private StreamState state;

    public StreamStateHolder(StreamState state) {
        this.state = state;
    }

    public StreamState getState() {
        return state;
    }

    public enum StreamState {
        START, RECV, STOP, RES_CHANGE;
    }
}
