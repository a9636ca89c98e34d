package unnamed;

/**
 * The header fields of a response. Names are matched without regard to case; a missing field
 * reads as null.
 */
public class Headers {
    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String get(String name) {
        return headers.get(name);
    }

    public String getHeader(String name) {
        return headers.get(name);
    }
}
