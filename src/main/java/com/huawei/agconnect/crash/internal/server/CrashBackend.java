/*
 * Sends one crash report to collector hosts read from the services config, trying them in listed
 * order. The package-level call checks that there are 1 to 10 hosts and starts at index 0; the
 * private call posts to one host and, when that host cannot be resolved and more remain, moves on
 * to the next. Requests go through an OkHttp client whose interceptors point the URL at the chosen
 * host and replace the body with a Deflater-encoded copy of fixed length. Success and failure
 * callbacks run on one shared single-thread executor.
 */
package com.huawei.agconnect.crash.internal.server;

import android.content.Context;

import b.a.f.a.e_2;
import b.a.f.a.f_2;
import b.a.f.a.g;
import b.a.f.a.h;

import com.huawei.agconnect.common.api.Client;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.exception.AGCNetworkException;
import com.huawei.agconnect.exception.AGCServerException;
import com.huawei.agconnect.https.HttpsException;
import com.huawei.agconnect.https.HttpsKit;
import com.huawei.agconnect.https.HttpsResult;
import com.huawei.agconnect.https.Method;
import com.huawei.agconnect.https.adapter.JsonBodyAdapterFactory;

import d.c_2;
import d.d_2;
import d.n;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.zip.Deflater;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import unnamed.ErrorLogHelper;

class CrashBackend {
    private static final String HA_URL_KEY = "service/analytics/collector_url";
    private static final int MAX_HOST_SIZE = 10;
    private static final String TAG = "CrashBackend";
    private static final JsonBodyAdapterFactory FACTORY = new JsonBodyAdapterFactory();
    /**
     * Every callback, including the step that retries the next host, is dispatched on this one
     * thread.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static CrashBackend instance = new CrashBackend();
    private OkHttpClient okHttpClient;
    private String clientHost;
    /**
     * Replaced on each public call; the retry path indexes into it and stops before index reaches
     * its size.
     */
    private List<String> hostList = Collections.emptyList();

    private CrashBackend() {
    }

    /**
     * The returned value is always source.a(), so the caller gets the same object whether this
     * host succeeds, fails, or hands over to a later host through the recursive call.
     */
    private g<Void> call(final int index, final Context context, final HARequest request, final h<Void> source) {
        final String hostUrl = this.hostList.get(index);
        final HttpsKit kit = new HttpsKit.Builder().client(getClient(context, hostUrl)).build();
        final Method.Post post = new Method.Post(request, FACTORY);
        kit.create(context).execute(post).a(EXECUTOR, new f_2<HttpsResult>() {
            public void onSuccess(HttpsResult httpsResult) {
                source.a((Void) null);
            }
        }).a(EXECUTOR, new e_2() {
            public void onFailure(Exception exc) {
                AGCException aGCException;
                if (exc instanceof HttpsException) {
                    HttpsException httpsException = (HttpsException) exc;
                    // hasRequest is false: reported as a network error with code 0 and no retry.
                    if (!httpsException.hasRequest()) {
                        source.a(new AGCNetworkException(exc.getMessage(), 0));
                        return;
                    } else if ((httpsException.getException() instanceof UnknownHostException) && index + 1 < CrashBackend.this.hostList.size()) {
                        // Host could not be resolved: try the next configured collector host
                        ErrorLogHelper.logError(CrashBackend.TAG, "UnknownHostException:" + hostUrl);
                        CrashBackend.this.call(index + 1, context, request, source);
                        return;
                    } else {
                        // Other network failures, or an unresolved host with none left, end the
                        // chain with code 1. E.g. with hosts [a, b]: a fails to resolve, so b is
                        // tried; if b also fails to resolve, index + 1 is 2, equal to the size, so
                        // this branch runs.
                        aGCException = new AGCNetworkException(exc.getMessage(), 1);
                        ErrorLogHelper.logError(CrashBackend.TAG, "AGCNetworkException:" + hostUrl);
                    }
                } else {
                    // Any exception that is not an HttpsException becomes a server error with code
                    // 2.
                    aGCException = new AGCServerException(exc.getMessage(), 2);
                }
                source.a(aGCException);
            }
        });
        return source.a();
    }

    private static RequestBody deflater(RequestBody requestBody) {
        return new DeflaterRequestBody(requestBody);
    }

    /**
     * Writes the given body out once while being built, so an IOException from that write surfaces
     * here.
     */
    private static RequestBody forceContentLength(RequestBody requestBody) throws IOException {
        return new RequestBodyMod(requestBody);
    }

    private OkHttpClient getClient(Context context, String host) {
        // The URL interceptor is bound to one host, so the client is rebuilt when the host changes
        if (this.okHttpClient == null || !host.equals(this.clientHost)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(new HAUrlInterceptor(host));
            arrayList.add(new DeflaterInterceptor());
            this.okHttpClient = Client.build(context, arrayList);
            this.clientHost = host;
        }
        return this.okHttpClient;
    }

    static CrashBackend getInstance() {
        return instance;
    }

    /**
     * Splits on commas without trimming: "a.com,b.com" gives two hosts, while "a.com, b.com" keeps
     * a leading space in the second.
     */
    private static List<String> loadHost(Context context) {
        String url = AGConnectServicesConfig.fromContext(context).getString(HA_URL_KEY);
        return url.isEmpty() ? Collections.<String>emptyList() : Arrays.asList(url.split(","));
    }

    /**
     * An empty list or more than 10 hosts is rejected by passing an IOException to source, and
     * nothing is sent.
     */
    g<Void> call(Context context, HARequest request) {
        this.hostList = loadHost(context);
        h<Void> source = new h<>();
        if (this.hostList.isEmpty() || this.hostList.size() > 10) {
            ErrorLogHelper.logError(TAG, "the collector_url is empty or large than 10, please check the json");
            source.a(new IOException("the collector_url is empty or large than 10, please check the json"));
            return source.a();
        }
        return call(0, context, request, source);
    }

    /**
     * Sets Content-Encoding to "deflater" and swaps in a Deflater-encoded, length-buffered copy of
     * the body while keeping the HTTP method.
     */
    private static class DeflaterInterceptor implements Interceptor {
        private DeflaterInterceptor() {
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().header("Content-Encoding", "deflater").method(request.method(), CrashBackend.forceContentLength(CrashBackend.deflater(request.body()))).build());
        }
    }

    /**
     * Streams the wrapped body through a new Deflater. Its length is reported as -1, meaning
     * unknown, because the encoded size is known only after writing.
     */
    private static class DeflaterRequestBody extends RequestBody {
        private final Deflater deflater;
        private final RequestBody body;

        public DeflaterRequestBody(RequestBody requestBody) {
            this.deflater = new Deflater();
            this.body = requestBody;
        }

        @Override // okhttp3.RequestBody
        public long contentLength() {
            return -1;
        }

        @Override // okhttp3.RequestBody
        public MediaType contentType() {
            // Always reports application/json, whatever type the wrapped body declared;
            // RequestBodyMod passes this type on.
            return MediaType.parse("application/json");
        }

        @Override // okhttp3.RequestBody
        public void writeTo(d_2 sink) throws IOException {
            d_2 deflaterSink = n.a(new d.g(sink, this.deflater));
            this.body.writeTo(deflaterSink);
            deflaterSink.close();
        }
    }

    private static class HAUrlInterceptor implements Interceptor {
        private String host;

        HAUrlInterceptor(String host) {
            this.host = host;
        }

        @Override // okhttp3.Interceptor
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(request.url().toString().replace(request.url().scheme() + "://" + request.url().host(), "https://" + this.host)).build());
        }
    }

    /**
     * The wrapped body is written into buffer once, at construction, so contentLength can report a
     * fixed size. Both contentLength and writeTo then read from buffer rather than from the
     * wrapped body.
     */
    private static class RequestBodyMod extends RequestBody {
        c_2 buffer = null;
        RequestBody requestBody = null;

        RequestBodyMod(RequestBody requestBody) throws IOException {
            this.requestBody = requestBody;
            this.buffer = new c_2();
            requestBody.writeTo(this.buffer);
        }

        @Override // okhttp3.RequestBody
        public long contentLength() {
            return this.buffer.p();
        }

        @Override // okhttp3.RequestBody
        public MediaType contentType() {
            return this.requestBody.contentType();
        }

        @Override // okhttp3.RequestBody
        public void writeTo(d_2 sink) throws IOException {
            sink.a(this.buffer.q());
        }
    }
}
