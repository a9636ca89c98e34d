/*
 * Logging contract in which error, warn and debug also take a Throwable, while info takes only a
 * tag and a message.
 */
package unnamed;

public interface HwmLogger {
    void error(String tag, String message, Throwable throwable);

    void warn(String tag, String message, Throwable throwable);

    void debug(String tag, String message, Throwable throwable);

    void info(String tag, String message);
}
