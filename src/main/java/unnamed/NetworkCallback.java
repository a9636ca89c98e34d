package unnamed;

/**
 * The host app's listener of the rooms UI SDK's network state. The rooms UI SDK stand-in keeps it only.
 */
public interface NetworkCallback {
}
