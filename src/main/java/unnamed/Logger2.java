/*
 * Logging contract with plain and throwable entry points, plus a lookup that returns the
 * LoggerRegistry logger once that registry is initialized.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String message);
    void logThrowable(Level level, String message, Throwable throwable);

    class a_2 {
        /**
         * Before initialization, every call builds a fresh ConsoleLogger instead.
         */
        public static Logger2 getLogger() {
            if (LoggerRegistry.isInitialized()) {
                return LoggerRegistry.getInstance().logger;
            } else {
                return new ConsoleLogger();
            }
        }
    }

    /**
     * Prints "[LEVEL] message" to standard output and writes any throwable's stack trace there
     * too.
     */
    class ConsoleLogger implements Logger2 {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void logThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            throwable.printStackTrace(System.out);
        }
    }
}
