package unnamed;

/**
 * The host app's report policy for the rooms UI SDK. The rooms UI SDK stand-in keeps it only.
 */
public interface FwPolicy {
}
