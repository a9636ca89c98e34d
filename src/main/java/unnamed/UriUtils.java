package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads and builds the app's URLs: query parameters, URL encoding, the web-page white list, and
 * URLs that leave the web page (app routes and the external browser).
 */
public final class UriUtils {
    private static final String TAG = "UriUtils";

    private static final String APP_SCHEME = "cloudlink://";

    private UriUtils() {
    }

    /**
     * The decoded value of the query parameter, or null when the uri has none or is not
     * hierarchical.
     */
    public static String getQueryParameter(Uri uri, String name) {
        if (uri == null || name == null || !uri.isHierarchical()) {
            return null;
        }
        return uri.getQueryParameter(name);
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        if (uri == null || !uri.isHierarchical()) {
            return Collections.emptySet();
        }
        return uri.getQueryParameterNames();
    }

    /**
     * Every query parameter of the url, by name; the first value wins for a repeated name.
     */
    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        for (String name : getQueryParameterNames(uri)) {
            params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }

    public static String encode(String text, String charset) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, charset);
        } catch (UnsupportedEncodingException e) {
            ErrorLogHelper.logError(TAG, "encode failed: " + e.getMessage());
            return text;
        }
    }

    public static String decode(String text, String charset) {
        if (text == null) {
            return "";
        }
        try {
            return URLDecoder.decode(text, charset);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            ErrorLogHelper.logError(TAG, "decode failed: " + e.getMessage());
            return text;
        }
    }

    /**
     * Whether the url starts with a listed entry and has that entry's host, or its host is a
     * listed domain or under one.
     */
    public static boolean isUrlInWhiteList(String url, List whiteUrls) {
        if (TextUtils.isEmpty(url) || whiteUrls == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        for (Object item : whiteUrls) {
            String entry = item == null ? "" : item.toString();
            if (TextUtils.isEmpty(entry)) {
                continue;
            }
            if (host != null && (url.startsWith(entry) && host.equals(Uri.parse(entry).getHost())
                    || host.equals(entry) || host.endsWith("." + entry))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens app routes (cloudlink://...) through the router instead of the web page. Returns
     * whether the url was such a route.
     */
    public static boolean interceptUrl(Context context, String url) {
        if (url == null || !url.startsWith(APP_SCHEME)) {
            return false;
        }
        UrlOpener.openUrl(url);
        return true;
    }

    /**
     * Opens the url in an outside browser. Returns false when no app can open it.
     */
    public static boolean openUrlInBrowser(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            ErrorLogHelper.logError(TAG, "no browser for the url");
            return false;
        }
    }
}
