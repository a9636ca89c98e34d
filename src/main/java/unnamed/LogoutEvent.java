package unnamed;

/**
 * Posted once the logout cleanup has finished.
 */
public class LogoutEvent {
}
