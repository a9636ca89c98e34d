package unnamed;

/**
 * Logger of the data conference and auxiliary stream engines. The SDK injects the sink at start
 * (SdkPreInit.injectDataConfLog): one instance for the data conference, one for the auxiliary
 * stream. Until a sink is set, messages are dropped. The sink has no warning level, so warnings
 * go to its error level.
 */
public class LogUtil {
    private static final String TAG = "DataConf";

    private static final LogUtil INSTANCE = new LogUtil();

    private static final LogUtil AUX_INSTANCE = new LogUtil();

    private volatile TaggedLogger logger;

    public static LogUtil getInstance() {
        return INSTANCE;
    }

    public static LogUtil getAuxInstance() {
        return AUX_INSTANCE;
    }

    public void setLogger(TaggedLogger logger) {
        this.logger = logger;
    }

    /**
     * Untagged messages from exception handlers go to the data conference sink.
     */
    public static void log(String msg) {
        INSTANCE.error(msg);
    }

    public void debug(String msg) {
        debug(TAG, msg);
    }

    public void debug(String tag, String msg) {
        TaggedLogger sink = logger;
        if (sink != null) {
            sink.debug(tag, msg);
        }
    }

    public void info(String tag, String msg) {
        TaggedLogger sink = logger;
        if (sink != null) {
            sink.info(tag, msg);
        }
    }

    public void error(String msg) {
        e(TAG, msg);
    }

    public void warn(String tag, String msg) {
        e(tag, msg);
    }

    public void e(String tag, String msg) {
        TaggedLogger sink = logger;
        if (sink != null) {
            sink.error(tag, msg);
        }
    }

    public void trace(String msg) {
        debug(TAG, msg);
    }
}
