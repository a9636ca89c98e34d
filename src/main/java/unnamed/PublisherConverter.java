/*
 * Passes the ApiRequest to HttpRequestUtils.buildRequest and returns its result unchanged.
 */
package unnamed;

public abstract class PublisherConverter {
    public static o76 toObservable(final ApiRequest request) {
        return HttpRequestUtils.buildRequest(request);
    }
}
