package unnamed;

/**
 * Posted when the screen turns on or off or the user unlocks it; action is the broadcast's action.
 */
public class ScreenEvent {
    public final String action;

    public ScreenEvent(String action) {
        this.action = action;
    }
}
