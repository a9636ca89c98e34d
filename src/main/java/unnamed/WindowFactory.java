package unnamed;

import java.util.HashMap;
import java.util.Map;

public class WindowFactory {
    private enum WindowType {
        LOCAL_WINDOW,
        CLOUD_WINDOW;
    }

    /**
     * One provider per type, created once at class load, so getWindow returns the same instance
     * for each mode.
     */
    private static final Map<WindowType, RemoteVideoView> windows = new HashMap<>();

    static {
        windows.put(WindowType.LOCAL_WINDOW, new LocalVideoViewProvider());
        windows.put(WindowType.CLOUD_WINDOW, new ConfVideoViewProvider());
    }

    /**
     * Whether a standby main stream at the other resolution is watched beside the main one.
     * Nothing in this app turns it on.
     */
    private static boolean standbyStreamEnabled;

    public static boolean isStandbyStreamEnabled() {
        return standbyStreamEnabled;
    }

    public static RemoteVideoView getWindow() {
        ConfCallbackManager confMgr = ConfCallbackManager.getInstance();
        return windows.get(confMgr.isCloudWindowMode() ? WindowType.CLOUD_WINDOW : WindowType.LOCAL_WINDOW);
    }
}
