package unnamed;

/**
 * A POST or PUT request; its body is set with setBody, stringBody, bodyParams or addParam.
 */
public class HttpPostRequest extends HttpClient {

    HttpPostRequest(String method, String url) {
        super(method, url);
    }
}
