package unnamed;

/**
 * Defaults of the media picker screens.
 */
public final class MediaConstants {
    /** Pictures that can be chosen at once unless the caller passes its own limit. */
    public static final int DEFAULT_MAX_COUNT = 9;

    private MediaConstants() {
    }

    /** The screen that opened the picker, passed as its ordinal in "from_activity". */
    public enum FromActivity {
        IM_CHAT
    }
}
