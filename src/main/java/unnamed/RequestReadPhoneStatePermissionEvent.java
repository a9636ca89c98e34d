package unnamed;

/**
 * Posted in a meeting to ask the meeting screen to request the phone-state permission.
 */
public class RequestReadPhoneStatePermissionEvent {
}
