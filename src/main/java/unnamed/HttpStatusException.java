package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * A response whose status is not 2xx. The server's error body {"error_code": ..., "error_msg":
 * ...} gives the error code and message; they are "" when the body has none.
 */
public class HttpStatusException extends IOException {
    private final String statusCode;

    private final String errorCode;

    private final String errorMsg;

    private final Headers responseHeaders;

    public HttpStatusException(HttpResponse response) {
        super("HTTP " + response.code());
        this.statusCode = String.valueOf(response.code());
        this.responseHeaders = response.getHeaders();
        JSONObject error = new JSONObject();
        try {
            error = new JSONObject(response.getBodyString());
        } catch (JSONException e) {
            // Not a JSON object: no error code.
        }
        this.errorCode = error.optString("error_code");
        this.errorMsg = error.optString("error_msg");
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    @Override
    public String toString() {
        return "HttpStatusException: " + statusCode + " " + errorCode + " " + errorMsg;
    }
}
