/*
 * Fetches a URL, trying a list of candidate URLs in turn until one returns a non-empty body. It
 * reports the elapsed time and an estimated request size of each attempt to a per-URL reporter.
 * fetchWithRetry drives the loop, a UrlHandler decides whether to load and performs the load, and
 * the estimate helpers turn URL, parameter and response lengths into a size chosen by the
 * handler's type. UrlLoader is the GET handler that fetchUrl uses.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class UrlFetcher {
    // Rough request size estimates passed to the reporter
    static int estimateSingleOverhead(int urlLength, int responseLength) {
        // Integer division adds 132 for each whole 1448 of (243 + response); e.g. url 20, response
        // 1205 gives 132*1 + 1080 + 20 + 1205 = 2437.
        return 132 * ((243 + responseLength) / 1448) + 1080 + urlLength + responseLength;
    }

    static int estimateMultiOverhead(int urlLength, int paramLength, int responseLength) {
        // E.g. url 30, params 100, response 0: (200+100)/1448 is 0, so the result is 1011 + 100 +
        // 30 = 1141.
        return 132 * ((200 + paramLength) / 1448) + 1011 + paramLength + urlLength + responseLength;
    }

    /**
     * Type 1 ignores params, type 2 adds their doubled length, and any other type yields -1.
     */
    private static int estimateRequestSize(UrlHandler handler, String url, List<LabeledName> params, String response) {
        if (handler.getType() == 1) {
            return estimateSingleOverhead(url.length(), utf8Length(response));
        }
        if (handler.getType() == 2) {
            int i = sumParamLength(params);
            int j = url.length();
            return estimateMultiOverhead(j, i, utf8Length(response));
        }
        return -1;
    }

    /**
     * Counts encoded bytes, not characters, so a two-byte character such as é counts 2; null or
     * empty text counts 0.
     */
    static int utf8Length(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return text.getBytes("UTF-8").length;
        } catch (UnsupportedEncodingException ue) {
            return 0;
        }
    }

    /**
     * Sums name and value lengths in characters and doubles the total; e.g. name id with value 42
     * gives 4, returned as 8.
     */
    static int sumParamLength(List<LabeledName> params) {
        int i = 0;
        for (LabeledName labeledName : params) {
            if (!TextUtils.isEmpty(labeledName.getName())) {
                i += labeledName.getName().length();
            }
            if (!TextUtils.isEmpty(labeledName.getValue())) {
                i += labeledName.getValue().length();
            }
        }
        return 2 * i;
    }

    public static String fetchUrl(Context context, String url, List<LabeledName> params) {
        return fetchWithRetry(context, url, params, new UrlLoader(), true);
    }

    public static String fetchWithRetry(Context context, String url, List<LabeledName> params, UrlHandler handler, boolean useReporter) {
        // With no network, the method returns null without trying any URL.
        if (NetworkUtils3.isNetworkAvailable(context))
            try {
                Reporter reporter;
                ArrayList<String> urls = new ArrayList<String>();
                if (useReporter) {
                    reporter = ReporterManager.getInstance().getReporter(url);
                    if (reporter != null) {
                        urls = reporter.getCandidateUrls(url);
                    }
                } else {
                    reporter = null;
                }
                // The requested URL is appended last unless the reporter already listed it, so
                // with no reporter it is the only candidate.
                if (!urls.contains(url))
                    urls.add(url);
                Iterator<String> iterator = urls.iterator();
                String result = null;
                // Try each candidate URL until one returns a non-empty response
                while (iterator.hasNext()) {
                    String currentUrl = iterator.next();
                    ArrayList<LabeledName> requestParams = null;
                    if (params != null)
                        requestParams = new ArrayList<LabeledName>(params);
                    long startTime = System.currentTimeMillis();
                    try {
                        // When the handler declines, the previous attempt's result is returned as
                        // is, which may be null or empty.
                        if (!handler.shouldLoad(context, currentUrl, requestParams))
                            return result;
                        result = handler.loadUrl(context, currentUrl, requestParams);
                        if (TextUtils.isEmpty(result)) {
                            if (reporter != null)
                                reporter.reportFailure(currentUrl, System.currentTimeMillis() - startTime, estimateRequestSize(handler, currentUrl, requestParams, result), null);
                            continue;
                        }
                        if (reporter != null)
                            reporter.reportSuccess(currentUrl, System.currentTimeMillis() - startTime, estimateRequestSize(handler, currentUrl, requestParams, result));
                        return result;
                    } catch (IOException e) {
                        if (reporter != null)
                            reporter.reportFailure(currentUrl, System.currentTimeMillis() - startTime, estimateRequestSize(handler, currentUrl, requestParams, result), e);
                        e.printStackTrace();
                    }
                }
                // Reached when every candidate failed; the result is null or the last empty body.
                return result;
            } catch (MalformedURLException e) {
                // A MalformedURLException reaching this catch makes the method fall through to
                // return null.
                e.printStackTrace();
            }
        return null;
    }

    public static class UrlLoader extends UrlHandler {
        public UrlLoader() {
            // Type 1 selects the single-request size estimate.
            super(1);
        }

        @Override
        public String loadUrl(Context context, String url, List<LabeledName> params) throws MalformedURLException {
            // Without params the URL is requested as given; otherwise each pair is appended
            // through Uri.Builder, which encodes it, e.g. id=42 adds ?id=42.
            if (params == null)
                return NetworkUtils3.httpGet(context, new URL(url));
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Iterator<LabeledName> iterator = params.iterator();
            while (iterator.hasNext()) {
                LabeledName labeledName = iterator.next();
                builder.appendQueryParameter(labeledName.getName(), labeledName.getValue());
            }
            return NetworkUtils3.httpGet(context, new URL(builder.toString()));
        }
    }
}
