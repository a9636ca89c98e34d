package unnamed;

/**
 * Posted by ApplicationObserver when the whole app moves to the foreground or the background.
 */
public class AppStateEvent {
    public enum AppState {
        FOREGROUND,
        BACKGROUND
    }

    private final AppState state;

    public AppStateEvent(AppState state) {
        this.state = state;
    }

    public AppState getState() {
        return state;
    }
}
