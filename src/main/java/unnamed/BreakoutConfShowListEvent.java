package unnamed;

/**
 * Posted to show (true) or hide (false) the breakout room list.
 */
public class BreakoutConfShowListEvent {
    public final boolean isShow;

    public BreakoutConfShowListEvent(boolean isShow) {
        this.isShow = isShow;
    }
}
