package unnamed;

/**
 * The app's handler of its own meeting UI parts, kept by ConfUiManager.
 */
public class ConfUiHandler {
}
