package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * The server and access addresses that the proxy rules cover, and the check of the URLs that web
 * pages load.
 */
public final class ProxyConfigurator {
    private ProxyConfigurator() {
    }

    /**
     * Puts a server or access address under the global proxy rules of ProxyUrlGenerator.
     */
    public static void configure(String address) {
        if (!TextUtils.isEmpty(address)) {
            ProxyUrlGenerator.injectCustomServerAddress(address);
        }
    }

    /**
     * A web address without a host, or with user info before its host (which hides the real
     * host), is invalid; other schemes and an empty url are not checked here.
     */
    public static boolean isInvalidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return TextUtils.isEmpty(uri.getHost()) || uri.getUserInfo() != null || url.contains("\\");
    }
}
