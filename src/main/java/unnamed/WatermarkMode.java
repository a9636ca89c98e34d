package unnamed;

/**
 * The corporation's watermark policy for meetings.
 */
public enum WatermarkMode {
    FORBIDDEN_OPEN_WATERMARK,
    FORCE_OPEN_WATERMARK,
    CHOOSE_OPEN_WATERMARK
}
