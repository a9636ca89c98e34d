/*
 * Returns the body only when it is non-null and the response succeeded, otherwise throws
 * HttpStatusException.
 */
package unnamed;

public class ResponseChecker {
    public static l96 requireValidResponse(final HttpResponse httpResponse) throws HttpStatusException {
        l96 body = httpResponse.body();
        if (body == null || !httpResponse.isSuccessful()) {
            throw new HttpStatusException(httpResponse);
        }
        return body;
    }
}
