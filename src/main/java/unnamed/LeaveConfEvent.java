package unnamed;

/**
 * Posted when the user leaves a meeting; a sticky one makes the home page log out after the leave.
 */
public class LeaveConfEvent {
}
