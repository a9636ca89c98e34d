package unnamed;

/**
 * Apply an action to a key and its byte data.
 *
 */
public abstract class ByteArrayConsumer extends BaseResponseCallback {

    /**
     * Receive a key and its associated byte[] data.
     *
     * @param key what key is this
     * @param data a byte[] of data for the key
     */
    public abstract void accept(String key, byte[] data);

    @Override
    public void parse(String key, byte[] data) {
        accept(key, data);
    }
}
