/*
 * Watchdog action for sockets. When a timeout fires it closes the socket to abort blocked I/O, and
 * it builds the SocketTimeoutException reported to the caller. Close failures are logged rather
 * than thrown, except assertion errors that ExceptionUtils does not classify as ignorable.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import kotlin.jvm.internal.Intrinsics;

final class SocketCloseTimeout extends TimeoutWatchdog {

    private final Socket socket;

    public SocketCloseTimeout(Socket socket) {
        super();
        Intrinsics.checkNotNullParameter(socket, "socket");
        this.socket = socket;
    }

    @Override
    protected void closeSocket() {
        try {
            // Closing from the watchdog makes a thread blocked in a read or write on this socket
            // fail instead of waiting forever.
            socket.close();
        } catch (Exception e) {
            IoLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError e) {
            // An assertion error that is not ignorable is rethrown without logging; an ignorable
            // one is treated like an ordinary close failure.
            if (!ExceptionUtils.isIgnorableAssertion(e)) {
                throw e;
            }
            IoLogging.getLogger().log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        }
    }

    @Override
    protected IOException newTimeoutException(IOException e) {
        // The cause is attached only when given, so a null argument yields a bare "timeout"
        // exception with no cause.
        SocketTimeoutException timeoutException = new SocketTimeoutException("timeout");
        if (e != null) {
            timeoutException.initCause(e);
        }
        return timeoutException;
    }
}
