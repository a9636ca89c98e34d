package unnamed;

import android.text.TextUtils;

public class MeetingLogger implements LoggerHandler {

    /**
     * Writes to meeting.txt under logPath, with a size value of 5 * 1024 * 1024 = 5,242,880 bytes.
     */
    public MeetingLogger(String logPath) {
        // Initialize the logger with the provided log path
        EcsLogInitializer.initLog(false, logPath, "meeting.txt", 5 * 1024 * 1024, 2);
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void c(String tag, String msg) {
        // Click logs put the [UserClick] marker after the tag: tag "Conf" and msg "x" give
        // "[Conf][UserClick]x".
        TagLogger.info(formatLogMessage(tag, msg, "[UserClick]"));
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void d(String tag, String msg) {
        TagLogger.debug(formatLogMessage(tag, msg));
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void e(String tag, String msg) {
        TagLogger.error(formatLogMessage(tag, msg));
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void i(String tag, String msg) {
        TagLogger.info(formatLogMessage(tag, msg));
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void v(String tag, String msg) {
        TagLogger.verbose(formatLogMessage(tag, msg));
    }

    /**
     * @param tag the tag
     * @param msg the message
     */
    @Override
    public void w(String tag, String msg) {
        TagLogger.warn(formatLogMessage(tag, msg));
    }

    /**
     * A null or empty tag drops the brackets and returns msg as given, null included.
     */
    private String formatLogMessage(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            return msg;
        }
        return "[" + tag + "]" + msg;
    }

    /**
     * With an empty tag the prefix still leads: "[UserClick]x".
     */
    private String formatLogMessage(String tag, String msg, String prefix) {
        if (TextUtils.isEmpty(tag)) {
            return prefix + msg;
        }
        return "[" + tag + "]" + prefix + msg;
    }
}
