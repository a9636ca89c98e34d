package unnamed;

/**
 * Levels of the SDK's file log, lowest first; a logger writes the levels at or above its threshold.
 * Values follow android.util.Log; JS (lines from web pages) is above all, so it is always written.
 */
public enum LogLevel2 {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    JS(8);

    private final int value;

    LogLevel2(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * The level named by the text (any case), or null for an unknown name.
     */
    public static LogLevel2 get(String name) {
        for (LogLevel2 level : values()) {
            if (level.name().equalsIgnoreCase(name == null ? "" : name.trim())) {
                return level;
            }
        }
        return null;
    }
}
