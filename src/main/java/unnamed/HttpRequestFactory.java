package unnamed;

/**
 * File transfers of the app's HTTP client, and the settings that the server's config switches.
 */
public final class HttpRequestFactory {
    private HttpRequestFactory() {
    }

    public static FileDownloadRequest download(String url) {
        return new FileDownloadRequest(url);
    }

    public static HttpPostRequest upload(String url) {
        return HttpClient.post(url);
    }

    public static HttpPostRequest createFileRequest(String url) {
        return HttpClient.post(url);
    }

    public static void setCertRevokedCheck(boolean enabled) {
        HttpClient.setCertRevokedCheck(enabled);
    }
}
