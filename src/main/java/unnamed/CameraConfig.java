package unnamed;

/**
 * Settings of the in-app camera screen that CameraCaptureLauncher opens.
 */
public final class CameraConfig {
    private CameraConfig() {
    }

    /**
     * What the camera screen lets the user record.
     */
    public enum Mode {
        ONLY_CAPTURE,
        ONLY_RECORDER,
        BOTH
    }
}
