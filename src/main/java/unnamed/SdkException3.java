package unnamed;

/**
 * Adds no state; each constructor passes its arguments unchanged to the matching BaseSdkException
 * constructor.
 */
public final class SdkException3 extends BaseSdkException {
    private static final long serialVersionUID = 1L;

    /**
     * SdkException构造函数，根据指定的详细消息构造一个SdkExcpeiton。
     *
     * @param message 要打印的消息
     */
    public SdkException3(final String message) {
        super(message);
    }

    /**
     * SdkException构造函数，根据指定的详细消息构造一个SdkExcpeiton。
     *
     * @param cause   具体异常
     * @param message 要打印的消息
     */
    public SdkException3(final String message, final Throwable cause) {
        super(message, cause);
    }

    /**
     * SdkException构造函数，根据指定的详细消息构造一个SdkExcpeiton。
     *
     * @param cause 具体异常
     */
    public SdkException3(final Throwable cause) {
        super(cause);
    }
}
