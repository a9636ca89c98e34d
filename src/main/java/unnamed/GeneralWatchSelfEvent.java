package unnamed;

/**
 * Posted when the way the self view is watched changes; the float window redraws it and the
 * virtual background page checks that its background can still be used.
 */
public class GeneralWatchSelfEvent {
}
