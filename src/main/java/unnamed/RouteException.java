/*
 * Collects the connect failures from a series of attempts. The first failure becomes the cause,
 * later ones are attached to it as suppressed, and the most recent is tracked separately.
 */
package unnamed;

import java.io.IOException;

public final class RouteException extends RuntimeException {
    private final IOException firstConnectException;
    private IOException lastConnectException;

    public RouteException(IOException firstConnectException) {
        super(firstConnectException);
        this.firstConnectException = firstConnectException;
        this.lastConnectException = firstConnectException;
    }

    /**
     * The suppressed exceptions are added to the first exception, not to this one.
     */
    public final void addConnectException(IOException e) {
        ExceptionUtils.addSuppressed(this.firstConnectException, e);
        this.lastConnectException = e;
    }

    public final IOException getFirstConnectException() {
        return this.firstConnectException;
    }

    public final IOException getLastConnectException() {
        return this.lastConnectException;
    }
}
