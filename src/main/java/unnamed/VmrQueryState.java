package unnamed;

/**
 * State of the meeting-room (VMR) query that a create or book page starts.
 */
public enum VmrQueryState {
    UNKNOWN,
    LOADING,
    SUCCESS,
    FAILED
}
