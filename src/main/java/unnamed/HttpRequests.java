/*
 * Static factories that pair a URL with an HTTP method and a request type. Delete, put and
 * post-body give JSON requests, get gives a download request, post gives a PostRequest, and form
 * post and put-body give body requests.
 */
package unnamed;

import okhttp3.internal.http.HttpMethod;

public abstract class HttpRequests {

    public static JsonRequest deleteRequest(String url) {
        return new JsonRequest(url, HttpMethod.DELETE);
    }

    public static DownloadRequest getRequest(String url) {
        return  new DownloadRequest(url, HttpMethod.GET);
    }

    public static PostRequest postRequest(String url) {
        return new PostRequest(url, HttpMethod.POST);
    }

    public static JsonRequest postBodyRequest(String url) {
        return new JsonRequest(url, HttpMethod.POST);
    }

    public static BodyRequest postFormRequest(String url) {
        return new BodyRequest(url, HttpMethod.POST);
    }

    public static JsonRequest putRequest(String url) {
        return new JsonRequest(url, HttpMethod.PUT);
    }

    public static BodyRequest putBodyRequest(String url) {
        return new BodyRequest(url, HttpMethod.PUT);
    }
}
