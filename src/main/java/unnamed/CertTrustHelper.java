/*
 * Verifies a server certificate chain, given as encoded byte arrays, against the platform's
 * default trust store. verifyCertificateChain decodes the chain and checks the leaf's validity
 * period and extended key usage itself. It then hands the decoded chain and host to
 * X509TrustManagerExtensions. The certificate factory and trust wrapper live together in one
 * lazily built TrustGlobals instance shared by all callers. A broadcast receiver registered on
 * first verification rebuilds that instance when the system trust store changes. Creation,
 * listener registration and reloads all synchronize on one lock object, while reads of the shared
 * instance go through volatile fields without locking.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class CertTrustHelper {
    /**
     * Guards creation and replacement of both globals and storageListener so two threads never
     * build either at the same time.
     */
    private static final Object lock = new Object();
    /**
     * Volatile so the unlocked null check in getGlobals sees a fully built instance published by
     * another thread, including one swapped in by reloadGlobals.
     */
    private static volatile TrustGlobals globals = null;
    /**
     * Stays null until registration succeeds, so an attempt without a context, or one that throws,
     * is retried on the next verification.
     */
    private static volatile TrustStorageReceiver storageListener = null;

    private CertTrustHelper() {
    }

    /**
     * Double-checked: the unlocked test skips the lock once a receiver exists, and the locked test
     * stops two racing callers from registering twice. Failures are logged, not thrown, so
     * verification goes on without change tracking.
     */
    private static void registerTrustStoreListener() {
        if (storageListener != null) {
            return;
        }
        synchronized (lock) {
            if (storageListener == null) {
                try {
                    Context appCtx = AppContextUtils.getApplication();
                    if (appCtx != null) {
                        IntentFilter filter = new IntentFilter();
                        // The filter action must match the one onReceive compares against, which
                        // is chosen by the same SDK-level test.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            filter.addAction("android.security.action.TRUST_STORE_CHANGED");
                        } else {
                            filter.addAction("android.security.STORAGE_CHANGED");
                        }
                        TrustStorageReceiver receiver = new TrustStorageReceiver();
                        appCtx.registerReceiver(receiver, filter);
                        storageListener = receiver;
                        ErrorLogHelper.logError("X509TrustHelper", "TrustStorageListener registered");
                    } else {
                        ErrorLogHelper.logFatal("X509TrustHelper", "No application context, cannot register trust storage listener");
                    }
                } catch (Exception e) {
                    ErrorLogHelper.logWarning("X509TrustHelper", "Failed to register TrustStorageListener: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the shared instance at most once under the lock. A CertificateException from the
     * constructor passes through unchanged, while key store and algorithm errors are wrapped so
     * callers handle one checked type.
     */
    private static TrustGlobals getGlobals() throws CertificateException {
        if (globals == null) {
            synchronized (lock) {
                if (globals == null) {
                    try {
                        globals = new TrustGlobals();
                    } catch (KeyStoreException | NoSuchAlgorithmException e) {
                        throw new CertificateException("Failed to init Globals", e);
                    }
                }
            }
        }
        return globals;
    }

    /**
     * Swaps in a fresh instance under the same lock as lazy creation; if building fails, the
     * previous globals stay in use and the error is only logged.
     */
    private static void reloadGlobals() {
        synchronized (lock) {
            try {
                globals = new TrustGlobals();
                ErrorLogHelper.logError("X509TrustHelper", "TrustManager reloaded after system cert change");
            } catch (Exception e) {
                ErrorLogHelper.logWarning("X509TrustHelper", "Failed to reload TrustManager: " + e.getMessage());
            }
        }
    }

    static void reloadTrustManager() {
        reloadGlobals();
    }

    /**
     * Maps a null host to an empty string before the call and turns any runtime exception from the
     * platform check into a CertificateException; trust failures already thrown as
     * CertificateException pass through.
     */
    private static List checkServerTrusted2(X509TrustManagerExtensions delegate, X509Certificate[] chain, String authType, String host) throws CertificateException {
        try {
            final String safeHost = (host == null) ? "" : host;
            return delegate.checkServerTrusted(chain, authType, safeHost);
        } catch (RuntimeException e) {
            ErrorLogHelper.logWarning("X509TrustHelper", "checkServerTrusted() unexpectedly threw: " + e);
            throw new CertificateException(e);
        }
    }

    /**
     * Decodes the leaf strictly and the rest leniently, keeping input order. A leaf failure
     * throws, a null or empty intermediate is skipped, and one that fails decoding is logged and
     * dropped. Example: three entries where entry 1 is empty give an array of two, the leaf and
     * entry 2.
     */
    private static X509Certificate[] parseCertificateChain(CertificateFactory cf, byte[][] chainBytes) throws CertificateException {
        List certs = new ArrayList<>();
        try {
            byte[] leafBytes = chainBytes[0];
            X509Certificate leaf = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(leafBytes));
            certs.add(leaf);
        } catch (CertificateException e) {
            throw new CertificateException("Leaf certificate parsing failed", e);
        }
        for (int i = 1; i < chainBytes.length; i++) {
            byte[] certBytes = chainBytes[i];
            if (certBytes != null && certBytes.length != 0) {
                try {
                    X509Certificate cert = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(certBytes));
                    certs.add(cert);
                } catch (CertificateException e) {
                    ErrorLogHelper.logFatal("X509TrustHelper", "intermediate cert " + i + " failed parsing: " + e.getMessage());
                }
            }
        }
        if (certs.isEmpty()) {
            throw new CertificateException("No valid certificate in chain after decoding");
        }
        return (X509Certificate[]) certs.toArray(new X509Certificate[0]);
    }

    /**
     * Passes when the certificate has no extended key usage extension at all, or when the list
     * holds either of the two accepted purpose identifiers. Any other list, or an exception while
     * reading the extension, fails.
     */
    private static boolean hasValidKeyUsage(X509Certificate cert) {
        try {
            List<String> keyUsages = cert.getExtendedKeyUsage();
            if (keyUsages == null) {
                return true;
            }
            for (String eku : keyUsages) {
                if (eku.equals("1.3.6.1.5.5.7.3.1") || eku.equals("2.5.29.37.0")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true whenever it returns, and every rejection is thrown. An empty array or a null
     * leaf raises IllegalArgumentException rather than CertificateException.
     */
    public static boolean verifyCertificateChain(byte[][] chainBytes, String authType, String host) throws CertificateException {
        if (chainBytes == null || chainBytes.length == 0 || chainBytes[0] == null) {
            throw new IllegalArgumentException("Certificate chain is empty");
        }
        // Registered before the globals are first used so that later trust store changes trigger a
        // reload.
        registerTrustStoreListener();
        TrustGlobals g = getGlobals();
        // A null auth type is replaced with "RSA" before the platform check.
        String safeAuthType = (authType == null) ? "RSA" : authType;
        X509Certificate[] certsToCheck = parseCertificateChain(g.certificateFactory, chainBytes);
        try {
            // Checks the current time against the leaf only; intermediates are left to the
            // platform check.
            certsToCheck[0].checkValidity();
        } catch (CertificateExpiredException e) {
            throw new CertificateException("Certificate expired: " + e.getMessage(), e);
        } catch (CertificateNotYetValidException e) {
            throw new CertificateException("Certificate not yet valid: " + e.getMessage(), e);
        }
        // Runs after the validity check, so an expired leaf is reported as expired even if its key
        // usage is also wrong.
        if (!hasValidKeyUsage(certsToCheck[0])) {
            throw new CertificateException("Certificate has incorrect key usage");
        }
        checkServerTrusted2(g.trustExtensions, certsToCheck, safeAuthType, host);
        return true;
    }

    /**
     * Holds the pair that is replaced together: a factory for decoding and the trust wrapper for
     * verification.
     */
    private static final class TrustGlobals {
        final X509TrustManagerExtensions trustExtensions;
        final CertificateFactory certificateFactory;

        private TrustGlobals() throws CertificateException, KeyStoreException, NoSuchAlgorithmException {
            this.certificateFactory = CertificateFactory.getInstance("X.509");
            ErrorLogHelper.logError("X509TrustHelper", "CertificateFactory initialized");
            // A null key store makes the factory initialize from the platform's default trust
            // store.
            this.trustExtensions = createTrustExtensions(null);
            if (this.trustExtensions == null) {
                throw new CertificateException("No X509TrustManager found in system");
            }
            ErrorLogHelper.logError("X509TrustHelper", "System X509TrustManagerExtensions initialized");
        }

        /**
         * Returns the first X509TrustManager that can be wrapped. If wrapping one throws, the loop
         * moves on to the next, and null means none worked.
         */
        private static X509TrustManagerExtensions createTrustExtensions(KeyStore store) throws KeyStoreException, NoSuchAlgorithmException {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(store);
            TrustManager[] tms;
            try {
                tms = tmf.getTrustManagers();
            } catch (RuntimeException e) {
                ErrorLogHelper.logWarning("X509TrustHelper", "TrustManagerFactory.getTrustManagers() unexpectedly threw: " + e);
                throw new KeyStoreException(e);
            }
            for (TrustManager tm : tms) {
                if (tm instanceof X509TrustManager) {
                    try {
                        return new X509TrustManagerExtensions((X509TrustManager) tm);
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning("X509TrustHelper", "Error creating X509TrustManagerExtensions: " + e.getMessage());
                    }
                }
            }
            ErrorLogHelper.logWarning("X509TrustHelper", "Could not find suitable trust manager");
            return null;
        }
    }

    /**
     * Reacts only to the trust store action for the running SDK level; other actions and null
     * intents are ignored.
     */
    private static final class TrustStorageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? "android.security.action.TRUST_STORE_CHANGED" : "android.security.STORAGE_CHANGED").equals(action)) {
                    ErrorLogHelper.logError("X509TrustHelper", "System trust store changed, reloading TrustManager");
                    CertTrustHelper.reloadTrustManager();
                }
            }
        }
    }
}
