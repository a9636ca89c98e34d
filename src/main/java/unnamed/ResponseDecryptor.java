package unnamed;

public abstract class ResponseDecryptor {

    /**
     * Reads the response data and decrypts it unless "data-decrypt" is "false".
     *
     * @param parser   a ResponseParser instance
     * @param response raw http response
     * @return the response data
     * @throws HttpStatusException if reading the response fails
     */
    public static String decryptResponse(ResponseParser parser, HttpResponse response) throws HttpStatusException {
        String data = ResponseChecker.requireValidResponse(response).getBodyString();
        // Only the exact header value "false" skips the transform. A missing header or any other
        // value still transforms the body.
        if (!"false".equals(response.getHeaders().get("data-decrypt"))) {
            data = RxHooks.transformString(data);
        }
        // Reported after the transform, so the report sees the same data the caller gets.
        ErrorReporter.report(response, data);
        return data;
    }
}
