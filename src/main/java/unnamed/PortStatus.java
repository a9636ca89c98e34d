package unnamed;

/**
 * State of the signalling or media port of the data conference.
 */
public enum PortStatus {
    PORT_CONNECT,
    PORT_DISCONNECT
}
