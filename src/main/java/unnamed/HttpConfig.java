package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client config that HWMApplication gives HttpClient: the app's package as client id, its
 * version name, and the device language as Accept-Language.
 */
public final class HttpConfig {
    private HttpConfig() {
    }

    public static String getClientId(Context context) {
        return context.getPackageName();
    }

    public static String getClientVersion() {
        Context context = AppContextUtils.getApplication();
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Map<String, String> getExtraConfig(Context context) {
        Map<String, String> extra = new LinkedHashMap<>();
        extra.put("Accept-Language", LanguageUtil.getSystemLanguageTag(context));
        return extra;
    }
}
