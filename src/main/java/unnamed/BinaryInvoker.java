package unnamed;

/**
 * BinaryInvoker
 *
 */
public interface BinaryInvoker extends BaseListener {
    /**
     * invoke
     *
     * @param first first
     * @param second second
     * @return Object
     */
    Object invoke(Object first, Object second);
}
