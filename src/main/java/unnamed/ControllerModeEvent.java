package unnamed;

/**
 * Sticky event: a room-controller link arrived while the app logs in by itself, so the home page
 * tells the user once that controller mode needs the login page.
 */
public class ControllerModeEvent {
}
