package unnamed;

/**
 * Where the audio-route code (LogManager) writes its info, warning and error lines.
 */
public interface LogWriter {
    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
