package unnamed;

/**
 * Sticky event from the home page: the login status bar is shown (not logged in, or offline).
 */
public class LoginStatusEvent2 {
}
