package unnamed;

/**
 * Keys of the corporation's locks in the user's private config: whether camera and microphone may
 * be turned on.
 */
public enum ConfigKey {
    IS_CAMERA_ALLOWED("isCameraAllowed"),
    IS_MICROPHONE_ALLOWED("isMicrophoneAllowed");

    private final String key;

    ConfigKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
