package unnamed;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One HTTP request of the app, built by chained calls and sent through OkHttp. The body of a 2xx
 * response is emitted as a String; any other status fails with HttpStatusException.
 */
public class HttpClient {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json;charset=utf-8");

    /**
     * The login setting's CA certificate check. When it is on, server certificates go through the
     * app's CrlX509TrustManager; when it is off, any server certificate is accepted, as
     * HttpSender's unsafe client does.
     */
    private static volatile boolean caCertCheckEnabled = true;

    /**
     * The server's switch of the certificate revocation check.
     */
    private static volatile boolean certRevokedCheckEnabled = false;

    private static OkHttpClient okHttpClient;

    private static Interceptor interceptor;

    private static String userAgent;

    private static Map<String, String> extraHeaders = new LinkedHashMap<>();

    protected final String method;

    protected final String url;

    private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

    private final Map<String, Object> queryParams = new LinkedHashMap<>();

    private final Map<String, Object> formParams = new LinkedHashMap<>();

    private String body;

    private Scheduler scheduler;

    protected HttpClient(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static DownloadRequest3 get(String url) {
        return new DownloadRequest3(url);
    }

    public static DownloadRequest3 getRequest(String url) {
        return get(url);
    }

    public static DownloadRequest3 newRequest(String url) {
        return get(url);
    }

    public static DownloadRequest3 newGetRequest(String url) {
        return get(url);
    }

    public static DownloadRequest3 forUrl(String url) {
        return get(url);
    }

    public static HttpPostRequest post(String url) {
        return new HttpPostRequest("POST", url);
    }

    public static HttpPostRequest postRequest(String url) {
        return post(url);
    }

    public static HttpPostRequest put(String url) {
        return new HttpPostRequest("PUT", url);
    }

    public static synchronized void setCaCertCheckEnabled(boolean enabled) {
        if (caCertCheckEnabled != enabled) {
            caCertCheckEnabled = enabled;
            okHttpClient = null;
        }
    }

    public static synchronized void setCertRevokedCheck(boolean enabled) {
        if (certRevokedCheckEnabled != enabled) {
            certRevokedCheckEnabled = enabled;
            okHttpClient = null;
        }
    }

    /**
     * Every request passes through this interceptor (the app's RequestInterceptor).
     */
    public static synchronized void setInterceptor(Interceptor requestInterceptor) {
        interceptor = requestInterceptor;
        okHttpClient = null;
    }

    /**
     * The client id and version, sent as the User-Agent of requests that set none.
     */
    public static void setClientConfig(String clientId, String clientVersion) {
        userAgent = clientId + "/" + clientVersion;
    }

    /**
     * Header fields added to every request that does not set them itself.
     */
    public static void setExtraConfig(Map<String, String> extraConfig) {
        extraHeaders = extraConfig == null ? new LinkedHashMap<>() : new LinkedHashMap<>(extraConfig);
    }

    static String getUserAgent() {
        return userAgent;
    }

    static Map<String, String> getExtraHeaders() {
        return extraHeaders;
    }

    static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .dns(hostname -> ResultCache.getInstance().resolve(hostname));
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            if (caCertCheckEnabled) {
                CrlX509TrustManager trustManager = new CrlX509TrustManager(!certRevokedCheckEnabled);
                builder.sslSocketFactory(new TlsSocketFactory(trustManager), trustManager);
            } else {
                X509TrustManager trustAll = new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {
                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                };
                try {
                    SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                    sslContext.init(null, new TrustManager[] {trustAll}, new SecureRandom());
                    builder.sslSocketFactory(sslContext.getSocketFactory(), trustAll);
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public HttpClient addHeader(String name, String value) {
        headers.set(name, value == null ? "" : value);
        return this;
    }

    /**
     * A GET sends its params in the query; other methods send them as a form body unless a body
     * is set.
     */
    public HttpClient addParam(String name, Object value) {
        if ("GET".equals(method)) {
            queryParams.put(name, value);
        } else {
            formParams.put(name, value);
        }
        return this;
    }

    public HttpClient addQueryParam(String name, Object value) {
        queryParams.put(name, value);
        return this;
    }

    /**
     * The body is sent as JSON.
     */
    public HttpClient setBody(String body) {
        this.body = body;
        return this;
    }

    public HttpClient stringBody(String body) {
        return setBody(body);
    }

    public HttpClient bodyParams(Map params) {
        return setBody(new JSONObject(params).toString());
    }

    /**
     * The request runs on this scheduler, by default on the IO scheduler.
     */
    public HttpClient setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public HttpClient scheduler(Scheduler scheduler) {
        return setScheduler(scheduler);
    }

    public Observable<String> execute() {
        return toObservable();
    }

    /**
     * Sends the request once per subscription and emits the response body.
     */
    public Observable<String> toObservable() {
        return Observable.fromCallable(() -> {
            try (Response response = newCall()) {
                return readSuccessfulBody(response);
            }
        }).subscribeOn(getScheduler());
    }

    protected Scheduler getScheduler() {
        return scheduler == null ? Schedulers.io() : scheduler;
    }

    /**
     * The body of a 2xx response; any other status throws HttpStatusException.
     */
    protected static String readSuccessfulBody(Response response) throws IOException {
        String content = response.body() == null ? "" : response.body().string();
        if (!response.isSuccessful()) {
            throw new HttpStatusException(new HttpResponse(response, content));
        }
        return content;
    }

    /**
     * Hands every step of a transfer to progressCallback, on progressScheduler when one is given,
     * and emits the result of the last step. An exception thrown by the callback stops the
     * transfer.
     */
    protected static <T> Observable<T> resultOf(Observable<TransferProgress> progress,
                                                Consumer<TransferProgress> progressCallback,
                                                Scheduler progressScheduler) {
        if (progressScheduler != null) {
            progress = progress.observeOn(progressScheduler);
        }
        return progress.doOnNext(progressCallback)
                .filter(step -> step.isComplete() && step.getResult() != null)
                .map(step -> (T) step.getResult());
    }

    protected Map<String, Object> getFormParams() {
        return formParams;
    }

    /**
     * The body: the one set, else the params as a form, else none for a GET and an empty one for
     * other methods.
     */
    protected RequestBody buildBody() {
        if (body != null) {
            return RequestBody.create(body, JSON_TYPE);
        }
        if (!formParams.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> param : formParams.entrySet()) {
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
            return form.build();
        }
        return "GET".equals(method) ? null : RequestBody.create(new byte[0], null);
    }

    protected Response newCall() throws IOException {
        return newCall(buildBody());
    }

    protected Response newCall(RequestBody requestBody) throws IOException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : queryParams.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(urlBuilder.build()).headers(headers.build())
                .method(method, requestBody).build();
        return getOkHttpClient().newCall(request).execute();
    }
}
