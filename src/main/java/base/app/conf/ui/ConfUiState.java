package base.app.conf.ui;

/**
 * Whether this device controls another one's meeting, or is controlled by one.
 */
public final class ConfUiState {
    private static final ConfUiState INSTANCE = new ConfUiState();

    private volatile boolean remoteControlled;

    private volatile boolean remoteControlling;

    public static ConfUiState getInstance() {
        return INSTANCE;
    }

    public boolean isRemoteControlled() {
        return remoteControlled;
    }

    public boolean isRemoteControlling() {
        return remoteControlling;
    }
}
