package unnamed;

/**
 * The status sent with a signal: STATUS_CUSTOM carries the caller's own value.
 */
public enum SignalStatus {
    STATUS_CUSTOM
}
