/*
 * Request type whose constructor takes over every setting of another BaseRequest, giving a new
 * request object that starts with the same values.
 */
package unnamed;

public class RequestCopy extends BaseRequest {

    public RequestCopy() {

    }

    /**
     * Copies thirty-two properties one by one through the source's getters and this object's
     * setters; values such as headers, body and query are passed on exactly as the getters return
     * them, and a property added to BaseRequest needs a matching line here or the copy keeps its
     * default.
     */
    public RequestCopy(BaseRequest source) {
        this.setVerbose(source.getVerbose());
        this.setUserAgent(source.getUserAgent());
        this.setHost(source.getHost());
        this.setTimeout(source.getTimeout());
        this.setToken(source.getToken());
        this.setQuery(source.getQuery());
        this.setMethod(source.getMethod());
        this.setRetry(source.getRetry());
        this.setBody(source.getBody());
        this.setUrl(source.getUrl());
        this.setScheme(source.getScheme());
        this.setSync(source.getSync());
        this.setEncrypted(source.getEncrypted());
        this.setPort(source.getPort());
        this.setCompressed(source.getCompressed());
        this.setNeedSign(source.getNeedSign());
        this.setUseProxy(source.getUseProxy());
        this.setLogEnabled(source.getLogEnabled());
        this.setTag(source.getTag());
        this.setReferer(source.getReferer());
        this.setVersion(source.getVersion());
        this.setAllowRedirect(source.getAllowRedirect());
        this.setBaseUrl(source.getBaseUrl());
        this.setSecure(source.getSecure());
        this.setPath(source.getPath());
        this.setContentType(source.getContentType());
        this.setHeaders(source.getHeaders());
        this.setCacheKey(source.getCacheKey());
        this.setRequestId(source.getRequestId());
        this.setNeedAuth(source.getNeedAuth());
        this.setShowLoading(source.getShowLoading());
        this.setCacheEnabled(source.getCacheEnabled());

    }
}
