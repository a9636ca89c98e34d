/*
 * Builds and caches one shared HttpClient and wraps download requests in RxJava Observables.
 * getClient creates the client lazily and picks the builder by caCertCheckSupported: buildClient
 * uses a CRL-aware trust manager, while buildUnsafeClient uses a trust manager whose check methods
 * are empty. Both builders add the registered interceptors and call configureBuilder. Each setter
 * that changes TLS or interceptor state clears the cached client and rebuilds it at once, so later
 * calls see the new settings. The mutators and getClient are synchronized on the class, which
 * keeps a rebuild from interleaving with a read.
 */
package unnamed;

import android.os.Build;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;

public final class HttpSender {

    static {
        // Installs a process-wide RxJava error handler when this class is first initialized.
        // Errors that RxJava cannot deliver to a subscriber are then logged as warnings by
        // logError instead of reaching the thread's uncaught exception handler.
        RxJavaPlugins.setErrorHandler(HttpSender::logError);
    }

    private static String[] caPaths;

    private static String crlPath;

    private static String pemPath;

    private static HttpClient client;

    /**
     * Passed to CrlX509TrustManager when the default client is built; changing it through
     * setCertRevokedCheckIgnored rebuilds the client.
     */
    private static volatile boolean certRevokedCheckIgnored = false;

    /**
     * Selects which builder getClient uses, and is also handed to CertCheckConfig in
     * configureBuilder.
     */
    private static volatile boolean caCertCheckSupported = true;

    /**
     * Raw list of Interceptor objects, copied into a builder only when a client is built; a new
     * entry takes effect only after a rebuild.
     */
    private static final List interceptors = new ArrayList<>();

    /**
     * Call timeout in seconds; zero or less means configureBuilder sets no call timeout.
     */
    private static int timeoutSeconds = 0;

    /**
     * A duplicate (by equals) leaves the list unchanged and only ensures that a client exists.
     * Otherwise the cache is cleared before the add, and getClient then builds a client that
     * includes the new interceptor.
     */
    public static synchronized void addInterceptor(Interceptor interceptor) {
        if (interceptors.contains(interceptor)) {
            getClient();
            return;
        }
        resetClient();
        interceptors.add(interceptor);
        getClient();
    }

    /**
     * Returns a one-element list holding a ConnectionSpec built from TLS_CONFIG and limited to
     * five cipher suites; configureBuilder passes it to connectionSpecs.
     */
    private static List buildInterceptors() {
        ConnectionSpec connectionSpecs = new ConnectionSpec.Builder(ConnectionSpec.TLS_CONFIG)
            .cipherSuites(
                CipherSuite.SUITE_1,
                CipherSuite.SUITE_2,
                CipherSuite.SUITE_3,
                CipherSuite.SUITE_4,
                CipherSuite.SUITE_5)
            .build();
        return Collections.singletonList(connectionSpecs);
    }

    /**
     * Builds a separate client from the shared client's builder with a ProgressInterceptor added
     * at network level; the static client field is not touched.
     */
    static HttpClient createClient(ProgressListener listener) {
        return getClient()
            .newBuilder()
            .addNetworkInterceptor(new ProgressInterceptor(listener))
            .build();
    }

    /**
     * Settings shared by both builders: 10-second connect, read and write timeouts, the
     * ResultCache singleton as dispatcher, the cipher-restricted spec and a CertCheckConfig
     * carrying caCertCheckSupported.
     */
    private static void configureBuilder(HttpClient.Builder builder) {
        builder.connectionSpecs(buildInterceptors()).connectTimeout(10, TimeUnit.SECONDS)
            .dispatcher(ResultCache.getInstance()).readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS);
        builder.certCheck(new CertCheckConfig(caCertCheckSupported));
        if (timeoutSeconds > 0) {
            builder.callTimeout(timeoutSeconds, TimeUnit.SECONDS);
        }
    }

    /**
     * Wraps request, destPath and startFrom in a RangeDownloadObservable; a null scheduler returns
     * it as is, otherwise subscription moves to that scheduler.
     */
    public static Observable uploadFile(DownloadRequest2 request,String destPath,long startFrom, Scheduler scheduler) {
        Observable rangeDownloadObservable = new RangeDownloadObservable(request, destPath, startFrom);
        return scheduler == null ? rangeDownloadObservable : rangeDownloadObservable.subscribeOn(scheduler);
    }

    /**
     * One CrlX509TrustManager backs the TlsSocketFactory and is also passed to sslSocketFactory,
     * so the factory and the builder share one trust manager. Interceptors are added in list order
     * before configureBuilder runs.
     */
    private static HttpClient buildClient(boolean disableCertRevocationCheck) {
        CrlX509TrustManager trustManager = new CrlX509TrustManager(disableCertRevocationCheck);
        TlsSocketFactory socketFactory = new TlsSocketFactory(trustManager);
        HttpClient.Builder okhttpClient = new HttpClient.Builder();
        for (Object interceptor : interceptors) {
            okhttpClient.addInterceptor((Interceptor)interceptor);
        }
        configureBuilder(okhttpClient);
        okhttpClient.sslSocketFactory(socketFactory, trustManager);
        return okhttpClient.build();
    }

    /**
     * The first call, and the first call after resetClient, builds the client from the current
     * flags; later calls return the cached instance.
     */
    public static synchronized HttpClient getClient() {
        if (client == null) {
            if (!caCertCheckSupported) {
                ErrorLogHelper.logError(TAG, " init getUnsafeOkHttpClient ");
                // If buildUnsafeClient returns null, client stays null and the next call tries to
                // build again.
                client = buildUnsafeClient();
            } else {
                ErrorLogHelper.logError(TAG, " init getDefaultClient loadAndroidSystemCA");
                client = buildClient(certRevokedCheckIgnored);
            }
        }
        return client;
    }

    private static HttpClient buildUnsafeClient() {
        try {
            final TrustManager[] trustAllCerts = {
                new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) {}

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) {}

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                }
            };
            // Throws NoSuchAlgorithmException when TLSv1.2 is unavailable, which the outer catch
            // turns into a null return.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            SecureRandom secureRandom = new SecureRandom();
            // API 26 and above asks for the strong SecureRandom, older versions for SHA1PRNG; if
            // that lookup fails, the default SecureRandom created above is kept.
            try {
                secureRandom = (Build.VERSION.SDK_INT >= 26) ? SecureRandom.getInstanceStrong()
                    : SecureRandom.getInstance("SHA1PRNG");
            } catch (NoSuchAlgorithmException e) {
                ErrorLogHelper.logWarning(TAG, " NoSuchAlgorithmException" + e);
            }
            // trustAllCerts is the context's only trust manager, and the same object is handed to
            // the builder below.
            sslContext.init(null, trustAllCerts, secureRandom);
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            HttpClient.Builder unSafeClientBuilder = new HttpClient.Builder();
            unSafeClientBuilder.sslSocketFactory(sslSocketFactory, (X509TrustManager)trustAllCerts[0]);
            if (!interceptors.isEmpty()) {
                Iterator iterator = interceptors.iterator();
                while (iterator.hasNext()) {
                    Interceptor interceptor = (Interceptor)iterator.next();
                    unSafeClientBuilder.addInterceptor(interceptor);
                }
            }
            configureBuilder(unSafeClientBuilder);
            return unSafeClientBuilder.build();
        } catch (KeyManagementException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
            return null;
        } catch (NoSuchAlgorithmException e2) {
            ErrorLogHelper.logWarning(TAG, e2.toString());
            return null;
        }
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "uncaught exception: " + throwable.toString());
    }

    /**
     * Steps run in order: the request passes through RxHooks.assembleHandled, a
     * LengthCheckedRequest checks its length, buildRequest creates the Request,
     * ErrorReporter.report receives the hooked request, and the call is created on the given
     * client.
     */
    static HttpCall execute(HttpClient client, DownloadRequest2 request) {
        DownloadRequest2 request2 = RxHooks.assembleHandled(request);
        if (request2 instanceof LengthCheckedRequest) {
            ((LengthCheckedRequest)request2).checkLength();
        }
        Request req = request2.buildRequest();
        ErrorReporter.report(request2);
        return client.newCall(req);
    }

    static HttpCall executeWithDefault(DownloadRequest2 request) {
        HttpClient defaultClient = getClient();
        return execute(defaultClient, request);
    }

    /**
     * Only clears the cache; the next getClient call builds a new client.
     */
    public static synchronized void resetClient() {
        client = null;
    }

    /**
     * Does nothing when the value is unchanged; otherwise the client is rebuilt at once, using the
     * other builder.
     */
    public static synchronized void setCaCertCheckSupported(boolean supported) {
        if (caCertCheckSupported != supported) {
            ErrorLogHelper.logError(TAG, "setCACertCheckSupported : " + supported);
            caCertCheckSupported = supported;
            resetClient();
            getClient();
        }
    }

    public static synchronized void setCertRevokedCheckIgnored(boolean ignored) {
        if (certRevokedCheckIgnored != ignored) {
            ErrorLogHelper.logError(TAG, "setCertRevokedCheckIgnored : " + ignored);
            certRevokedCheckIgnored = ignored;
            resetClient();
            getClient();
        }
    }

    /**
     * Rebuilds the client on every call, even when path equals the old value.
     */
    public static synchronized void setCrlPath(String path) {
        crlPath = path;
        ErrorLogHelper.logError(TAG, " setCrlPath crlPath : " + crlPath);
        resetClient();
        getClient();
    }

    /**
     * A null array is stored as empty, so caPaths.length in the log below never throws.
     */
    public static synchronized void setPemPath(String path, String[] paths) {
        pemPath = path;
        if (paths == null) {
            paths = new String[0];
        }
        caPaths = paths;
        ErrorLogHelper.logError(TAG, " setPemPath pemPath : " + pemPath + " , size : " + caPaths.length);
        resetClient();
        getClient();
    }

    /**
     * Returns a DownloadObservable with no scheduler applied.
     */
    public static Observable download(final DownloadRequest2 request, final ResponseParser responseParser) {
        return new DownloadObservable(request, responseParser);
    }

    /**
     * Builds an UploadObservable; as in uploadFile, a null scheduler leaves it unscheduled.
     */
    public static Observable downloadOn(final DownloadRequest2 request, final ResponseParser responseParser,
        Scheduler scheduler) {
        Observable downloadObservable = new UploadObservable(request, responseParser);
        return scheduler == null ? downloadObservable : downloadObservable.subscribeOn(scheduler);
    }

    private static final String TAG = "HttpSender";

}
