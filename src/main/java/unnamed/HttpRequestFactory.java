package unnamed;

/**
 * Settings of the app's HTTP requests that the server's config switches.
 */
public final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    public static void setCertRevokedCheck(boolean enabled) {
        HttpClient.setCertRevokedCheck(enabled);
    }
}
