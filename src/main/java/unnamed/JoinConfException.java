/*
 * Exception type for meeting-join failures; each of its three constructors passes the message, the
 * cause or both straight to ConfBaseException.
 */
package unnamed;

public final class JoinConfException extends ConfBaseException {

    private static final long serialVersionUID = 1L;

    public JoinConfException(String message) {
        super(message);
    }

    public JoinConfException(String message, Throwable cause) {
        super(message, cause);
    }

    public JoinConfException(Throwable cause) {
        super(cause);
    }
}
