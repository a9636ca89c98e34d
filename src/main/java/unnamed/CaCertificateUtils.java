package unnamed;

import android.net.http.SslError;

import kotlin.jvm.internal.Intrinsics;

public final class CaCertificateUtils {
    private CaCertificateUtils() {

    }

    public static final CaCertificateUtils instance = new CaCertificateUtils();

    public static final boolean shouldIgnoreCaCertificate() {
        return shouldIgnoreCaCertificateFor(false);
    }

    // The CA check off passes over an untrusted issuer only, not a wrong host or date.
    public static final boolean shouldIgnoreSslError(SslError error) {
        return shouldIgnoreCaCertificate() && error.getPrimaryError() == SslError.SSL_UNTRUSTED;
    }

    public static final boolean shouldIgnoreCaCertificateFor(boolean shouldIgnoreCaCertificate) {
        FeatureSwitches config = UsgConfigCache.getInstance(AppContextUtils.getApplication()).getUsgSwitchConfig();
        boolean shouldIgnoreHttpsCaCertificate = config != null && config.getCertRevoked() == 1;
        LoginSetting setting = LoginSettingCache.getInstance(AppContextUtils.getApplication()).getLoginSetting();
        String isSupportCACertCheck = null;
        if (setting != null) {
            isSupportCACertCheck = setting.getCaCertCheck();
        }
        ErrorLogHelper.logError("WebViewUtils", " shouldIgnoreCaCertificate buildType : release , isSupportCACertCheck : " + isSupportCACertCheck);
        // "0" means the CA certificate check is not supported; with no setting read yet the check stays on
        boolean shouldIgnoreBuiltInCaCertificate = Intrinsics.areEqual("0", isSupportCACertCheck);
        shouldIgnoreCaCertificate = shouldIgnoreCaCertificate || shouldIgnoreBuiltInCaCertificate || shouldIgnoreHttpsCaCertificate;
        return shouldIgnoreCaCertificate;
    }

}
