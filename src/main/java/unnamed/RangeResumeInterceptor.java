package unnamed;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.IOException;

public class RangeResumeInterceptor implements ResponseParser {
    private String cachePath;

    public RangeResumeInterceptor(@NonNull String cachePath) {
        this.cachePath = cachePath;
    }

    @Override
    public HttpResponse parseResponse(HttpResponse response) throws IOException {
        if (response == null) {
            return null;
        }

        ResponseBody body = response.body();

        // Only 2xx and 3xx codes pass, and any other code throws HttpStatusException. The body is
        // written for a 200 with Content-Length or a 206 with Content-Range; other responses are
        // returned unwritten. Content-Range presence is passed on to the write.
        if (response.code() >= 200 && response.code() < 400) {
            ErrorReporter.report(response, cachePath);

            boolean isRangeResponse = response.header("Content-Range") != null;
            if ((response.code() == 200 && response.header("Content-Length") != null)
                    || (response.code() == 206 && isRangeResponse)) {
                IoUtils.writeStreamToPath(body.byteStream(), cachePath, isRangeResponse);
            }
        } else {
            throw new HttpStatusException(response);
        }

        return response;
    }
}
