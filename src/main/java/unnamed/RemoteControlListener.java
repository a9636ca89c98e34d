package unnamed;

/**
 * A host app's hook for remote control of the meeting; the app sets none.
 */
public interface RemoteControlListener {
}
