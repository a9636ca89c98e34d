/*
 * Wraps an OkHttp response together with its body text, already read, so the status, headers and
 * body stay available.
 */
package unnamed;

import okhttp3.Response;

/**
 * A received response: OkHttp's response with its body already read.
 */
public class HttpResponse {
    private final Response response;

    private final String bodyString;

    public HttpResponse(Response response, String bodyString) {
        this.response = response;
        this.bodyString = bodyString;
    }

    public int code() {
        return response.code();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public String header(String name) {
        return response.header(name);
    }

    /**
     * Builds a new Headers wrapper on every call.
     */
    public Headers getHeaders() {
        return new Headers(response.headers());
    }

    public String getBodyString() {
        return bodyString;
    }
}
