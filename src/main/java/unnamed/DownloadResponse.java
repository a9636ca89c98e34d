package unnamed;

/**
 * The status and header fields of a finished download.
 */
public class DownloadResponse {
    private final int statusCode;

    private final okhttp3.Headers headers;

    DownloadResponse(int statusCode, okhttp3.Headers headers) {
        this.statusCode = statusCode;
        this.headers = headers;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
