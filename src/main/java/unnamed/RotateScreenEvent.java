package unnamed;

/**
 * Posted when the meeting screen's orientation changes or the user asks to rotate it.
 */
public class RotateScreenEvent {
}
