package unnamed;

/**
 * Asks the bar of several shares to close its list of shares.
 */
public class HideMultiSharePopEvent {
}
