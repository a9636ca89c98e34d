package unnamed;

/**
 * A data conference notification, read from its payload by parse().
 */
public abstract class BaseResponseCallback {
    /**
     * @param cookie the notification's text part (often XML)
     * @param data   its binary part
     */
    public abstract void parse(String cookie, byte[] data);
}
