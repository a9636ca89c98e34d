package unnamed;

/**
 * Posted when the user grants the phone-state permission, so that phone-state listening can start.
 */
public class PermissionGrantedEvent {
}
