/*
 * IOException that carries an HTTP status code, using UNKNOWN (-1) when none is given; every
 * constructor ends in the three-argument one.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException2 extends IOException {
    public static final int UNKNOWN = -1;
    private static final long serialVersionUID = 1L;
    private final int statusCode;

    @Deprecated
    public HttpStatusException2(String message) {
        this(message, UNKNOWN);
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public HttpStatusException2(int statusCode) {
        this("Http request failed", statusCode);
    }

    public HttpStatusException2(String message, int statusCode) {
        this(message, statusCode, (Throwable)null);
    }

    public HttpStatusException2(String message, int statusCode, @Nullable Throwable cause) {
        // The code is appended to the message: new HttpStatusException2(404) has the message "Http
        // request failed, status code: 404".
        super(message + ", status code: " + statusCode,  cause);
        this.statusCode = statusCode;
    }

}
