package unnamed;

/**
 * The meeting's view layouts; the value is ConnectionLayoutInfo's selectedViewLayout.
 */
public enum LayoutMode {
    PRESENTER_MODE(0),
    GALLERY_MODE(1),
    PIP_MODE(2),
    CUSTOM_VIDEO_MODE(3),
    CUSTOM_DATA_MODE(4);

    private final int value;

    LayoutMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
