package unnamed;

/**
 * Logger that writes messages under a tag.
 */
public interface TaggedLogger {
    /**
     * Each call passes its tag explicitly; no warning level is offered.
     */
    void debug(String tag, String content);
    void info(String tag, String content);
    void error(String tag, String content);
}
