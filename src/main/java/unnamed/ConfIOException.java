/*
 * Final IOException subtype whose constructors only forward message and cause, so callers can
 * catch it apart from other I/O errors.
 */
package unnamed;

import java.io.IOException;

public final class ConfIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public ConfIOException(String message) {
        super(message);
    }

    public ConfIOException(String message, Throwable cause) {
        super(message, cause);
    }

    public ConfIOException(Throwable cause) {
        super(cause);
    }
}
