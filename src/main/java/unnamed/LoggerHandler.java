package unnamed;

/**
 * Writes log lines of one level each: c a user click, d debug, e error, i info, v verbose, w warning.
 */
public interface LoggerHandler {
    void c(String tag, String msg);

    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
