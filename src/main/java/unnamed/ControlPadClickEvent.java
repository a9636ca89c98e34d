package unnamed;

/**
 * Event bus event with no payload.
 */
public class ControlPadClickEvent {
}
