package unnamed;

/**
 * Posted (sticky) when sharing this device's screen ends.
 */
public class EndProjectionEvent {
}
