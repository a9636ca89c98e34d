package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the client config of HttpClient to each request: the User-Agent and the extra header
 * fields, where the request does not set them itself.
 */
public class RequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String userAgent = HttpClient.getUserAgent();
        if (userAgent != null && request.header("User-Agent") == null) {
            builder.header("User-Agent", userAgent);
        }
        for (Map.Entry<String, String> extra : HttpClient.getExtraHeaders().entrySet()) {
            if (request.header(extra.getKey()) == null) {
                builder.header(extra.getKey(), extra.getValue());
            }
        }
        return chain.proceed(builder.build());
    }
}
