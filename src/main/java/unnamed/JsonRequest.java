/*
 * Builds a request whose body is JSON. The body is the string given to setJsonParams or, when that
 * is empty, this request object serialized by HttpRequestUtils. buildRequest hands the object to
 * PublisherConverter, and both range-header setters delegate to RangeHeaders.
 */
package unnamed;

import android.text.TextUtils;
import okhttp3.internal.http.HttpMethod;

/**
 * JSON请求
 */
public class JsonRequest extends BaseRequest {

    private static final long serialVersionUID = 7036936390565817039L;

    protected String mJsonParams;

    public JsonRequest(String location, HttpMethod method) {
        super(location, method);
    }

    @Override
    public Request buildRequest() {
        return PublisherConverter.toObservable(this);
    }

    @Override
    public MediaBody getRequestBody() {
        // A null or empty mJsonParams both fall back to serializing this object, so a request
        // never goes out with an empty body string.
        String realJsonParams = mJsonParams;
        if (TextUtils.isEmpty(realJsonParams)) {
            realJsonParams = HttpRequestUtils.toJsonString(this);
        }
        return HttpRequestUtils.toJsonBody(realJsonParams);
    }

    public JsonRequest setJsonParams(String jsonParams) {
        this.mJsonParams = jsonParams;
        return this;
    }

    @Override
    public DownloadRequest2 setRangeHeader(long position) {
        return RangeHeaders.rangeHeaderFrom(this, position);
    }

    @Override
    public DownloadRequest2 setRangeHeader(long position, long end) {
        return RangeHeaders.rangeHeader(this, position, end);
    }

}
