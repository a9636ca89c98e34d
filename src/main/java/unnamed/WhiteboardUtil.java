package unnamed;

/**
 * Usage events of the data conference (ConfDataEventType): joining, disconnecting and
 * reconnecting, sharing started or received, and failures to start a screen share. Each event
 * carries the conference id of the last join event, its type code, 0 for success or 1 for
 * failure, and the result or error code.
 */
public final class WhiteboardUtil {
    private static final String EVENT = "ut_event_data_conf";

    private static volatile String confId = "";

    private WhiteboardUtil() {
    }

    public static void reportEvent(String id, int typeCode, int failed, long code) {
        confId = id == null ? "" : id;
        UtReporter.getInstance().reportEvent(EVENT, confId, typeCode, failed, code);
    }

    public static void onShareStarted() {
        reportEvent(confId, ConfDataEventType.HWM_START_SCREEN_SHARE.getTypeCode(), 0, 0);
    }

    public static void onShareReceived() {
        reportEvent(confId, ConfDataEventType.HWM_RECEIVE_SCREEN_SHARE.getTypeCode(), 0, 0);
    }

    public static void reportErrorCode(int errorCode) {
        reportEvent(confId, ConfDataEventType.HWM_START_SCREEN_SHARE.getTypeCode(), 1, errorCode);
    }

    /**
     * Forgets the conference id after a failed join.
     */
    public static void reset() {
        confId = "";
    }
}
