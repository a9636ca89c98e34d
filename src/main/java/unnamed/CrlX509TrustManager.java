/*
 * Validates server certificate chains by trying a list of delegate X509 trust managers in turn,
 * then optionally checking each chain certificate against CRL files read from a local directory.
 * The delegates are built at construction from the Android system CA store and, with the
 * deprecated constructors, also from .bks key stores and named certificate files in a configured
 * directory, tried in that load order. CRL directory, CA directory, CA names and the
 * revocation-ignore flag are static, so every constructor call overwrites them for all instances.
 * The delegate list, CRL cache and per-serial revocation verdicts belong to each instance.
 */
package unnamed;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.CertificateRevokedException;
import java.security.cert.X509CRL;
import java.security.cert.X509CRLEntry;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class CrlX509TrustManager implements X509TrustManager {
    /**
     * Joined with the last path segment of a certificate's CRL URL to form the local CRL file
     * path; when StringHelper judges it invalid, checkServerTrusted skips the CRL step.
     */
    private static String crlDirectory;
    /**
     * Directory scanned by listCaFiles for .bks stores and custom certificate files; only the
     * deprecated constructors set it.
     */
    private static String pemPath;

    /**
     * Parsed CRLs keyed by the CRL URL found in the certificate, not by local path, so each CRL is
     * loaded once per instance.
     */
    private final Map crlCache;

    /**
     * When true, checkServerTrusted skips CRL checks, and doCheckServerTrusted accepts a chain
     * whose delegate failure is, or is caused by, an expiry, not-yet-valid or revocation error.
     */
    private static volatile boolean ignoreRevocation = false;
    /**
     * Delegates in load order; as a CopyOnWriteArrayList, reads during a check see a stable
     * snapshot even while managers are appended.
     */
    protected List trustManagers;

    /**
     * Builds a TrustManagerFactory over the given key store and appends its X509 managers to the
     * delegate list. Any failure is logged and adds nothing, and count reports how many were
     * appended.
     */
    private void addX509TrustManagers(KeyStore keyStore, String algorithm) {
        int count = 0;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(algorithm);
            trustManagerFactory.init(keyStore);
            for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManager);
                    count++;
                }
            }
        } catch (Exception e) {
            ErrorLogHelper.logWarning("X509TrustManagerImpl", " addX509TrustManagers error : " + e);
        }
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " addX509TrustManagers count : " + count);
    }

    /**
     检查证书链合法性
     */
    private void doCheckServerTrusted(X509Certificate[] x509CertificateArr, String authType) throws CertificateException {
        // Issuer of the last chain element, used only in the debug log; it stays empty for an
        // empty chain.
        String name = "";
        if (x509CertificateArr.length > 0) {
            name = x509CertificateArr[x509CertificateArr.length - 1].getIssuerDN().toString();
        }
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " enter doCheckServerTrusted "
                + ", chain : " + x509CertificateArr.length
                + ", authType : " + authType
                + " , issuer : " + name);
        int trustManagersSize = this.trustManagers.size();
        // The first delegate that accepts the chain ends the check. A failing delegate throws only
        // when it is the last one; earlier failures fall through to the next. Example with three
        // delegates: 0 fails and 1 succeeds, so it returns; if all three fail, the throw happens
        // at i == 2.
        for (int i = 0; i < trustManagersSize; i++) {
            try {
                ((X509TrustManager) this.trustManagers.get(i)).checkServerTrusted(x509CertificateArr, authType);
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " doCheckServerTrusted succeed , index : " + i);
                return;
            } catch (CertificateException | IllegalArgumentException e) {
                ErrorLogHelper.logWarning("X509TrustManagerImpl", " doCheckServerTrusted error : " + e
                        + " , index : " + i
                        + " , isCertRevokedCheckIgnored : " + ignoreRevocation);
                // With revocation ignored, an ignorable error from any delegate accepts the chain
                // at once, without trying the remaining delegates.
                if (ignoreRevocation && shouldIgnoreException(e, i)) {
                    return;
                }
                if (i == trustManagersSize - 1) {
                    ErrorLogHelper.logWarning("X509TrustManagerImpl", " doCheckServerTrusted failed ");
                    throw new CertificateException("Certificate chain is not trusted");
                }
            }
        }
    }

    private File[] listCaFiles() {
        // Each failure path returns an empty array so the loaders can loop without null checks.
        // listFiles returns null on an I/O error, and its order is unspecified, which fixes the
        // order of file-based delegates.
        if (StringHelper.isInvalid(pemPath)) {
            ErrorLogHelper.logWarning("X509TrustManagerImpl", " loadBksCA empty pemPath ");
            return new File[0];
        }
        File file = new File(pemPath);
        if (!file.exists() || !file.isDirectory()) {
            ErrorLogHelper.logWarning("X509TrustManagerImpl", " loadBksCA invalid pemPath ");
            return new File[0];
        }
        File[] fileArrListFiles = file.listFiles();
        return fileArrListFiles == null ? new File[0] : fileArrListFiles;
    }

    /**
     * Looks at issuer alternative names first, then at non-critical extensions; returns null when
     * neither yields a value.
     */
    private String getCrlUrl(X509Certificate certificate) throws CertificateParsingException {
        String crlInAltNames = findCrlInAltNames(certificate);
        if (crlInAltNames != null) {
            return crlInAltNames;
        }
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " getCrl is null ");
        return findCrlInExtensions(certificate);
    }

    private String findCrlInAltNames(X509Certificate certificate) throws CertificateParsingException {
        Collection<List<?>> issuerAlternativeNames = certificate.getIssuerAlternativeNames();
        if (issuerAlternativeNames == null) {
            return null;
        }
        // Returns the first String entry ending in .crl; a null entry ends the search with null
        // even if later entries exist.
        for (List list : issuerAlternativeNames) {
            if (list != null) {
                for (Object next : list) {
                    if ((next instanceof String) && ((String) next).endsWith(".crl")) {
                        return (String) next;
                    }
                }
            } else {
                return null;
            }
        }
        return null;
    }

    private String findCrlInExtensions(X509Certificate x509Certificate) {
        int urlStart;
        Set<String> nonCriticalExtensionOIDs = x509Certificate.getNonCriticalExtensionOIDs();
        if (nonCriticalExtensionOIDs != null) {
            for (String oid : nonCriticalExtensionOIDs) {
                if (oid != null) {
                    byte[] extensionValue = x509Certificate.getExtensionValue(oid);
                    if (extensionValue != null) {
                        String extensionText = new String(extensionValue, StandardCharsets.UTF_8);
                        if (extensionText.endsWith(".crl")) {
                            if (extensionText.contains("http://")) {
                                urlStart = extensionText.lastIndexOf("http://");
                            } else {
                                urlStart = extensionText.lastIndexOf("https://");
                            }
                            return extensionText.substring(urlStart);
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Checks chain certificates in order and stops at the first revoked one; a parsing error for a
     * certificate is logged and treated as not revoked. Each verdict is stored by serial number,
     * so later isRevoked calls answer from the map.
     */
    private boolean hasRevoked(X509Certificate[] x509CertificateArr) {
        for (X509Certificate x509Certificate : x509CertificateArr) {
            try {
                boolean zIsRevoked = isRevoked(x509Certificate);
                this.revokedSerials.put(x509Certificate.getSerialNumber(), zIsRevoked);
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " hasRevoked : " + zIsRevoked + " [ number : " + x509Certificate.getSerialNumber() + " - " + x509Certificate.getIssuerDN().getName() + " ] ");
                if (zIsRevoked) {
                    return true;
                }
            } catch (CertificateException e) {
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " hasRevoked error : " + e);
            }
        }
        return false;
    }

    private boolean isRevoked(X509Certificate certificate) throws CertificateParsingException {
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " enter isRevoke ");
        // Cached verdicts are keyed by serial number alone, so certificates from different issuers
        // with the same serial share one result.
        if (this.revokedSerials.containsKey(certificate.getSerialNumber())) {
            return Boolean.TRUE.equals(this.revokedSerials.get(certificate.getSerialNumber()));
        }
        String crlUrl = getCrlUrl(certificate);
        if (crlUrl == null) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " isRevoke crl is null ");
            return false;
        }
        // Keeps the last segment with its slash: for a URL ending in /ca.crl, relativePath is
        // /ca.crl and crlPath is crlDirectory followed by /ca.crl.
        String relativePath = crlUrl.substring(crlUrl.lastIndexOf("/"));
        ErrorLogHelper.logDebug("X509TrustManagerImpl", new StringBuilder().append(" isRevoke crlPath is valid : ").append((StringHelper.isValid(relativePath) && StringHelper.isValid(crlDirectory))).append(" , relativePath : ").append(relativePath).toString());
        String crlPath = crlDirectory + relativePath;
        X509CRL x509crl = (X509CRL) this.crlCache.get(crlUrl);
        // A CRL that fails to load is not cached, so the next certificate with the same URL
        // retries the load; this certificate counts as not revoked.
        if (x509crl == null) {
            x509crl = IoUtils.loadCrl(crlPath);
            if (x509crl == null) {
                ErrorLogHelper.logFatal("X509TrustManagerImpl", " isRevoke x509CRL is null ");
                return false;
            }
            this.crlCache.put(crlUrl, x509crl);
        }
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " isRevoke start ");
        if (x509crl.isRevoked(certificate)) {
            ErrorLogHelper.logWarning("X509TrustManagerImpl", " isRevoked : " + certificate.getSerialNumber());
            return true;
        }
        // A CRL without entries returns null here
        Set<? extends X509CRLEntry> revokedCertificates = x509crl.getRevokedCertificates();
        if (revokedCertificates == null) {
            return false;
        }
        // Besides X509CRL.isRevoked, entries are also matched by serial number alone, which
        // includes entries for other issuers.
        for (X509CRLEntry x509CRLEntry : revokedCertificates) {
            if (x509CRLEntry != null && x509CRLEntry.getSerialNumber().equals(certificate.getSerialNumber())) {
                ErrorLogHelper.logWarning("X509TrustManagerImpl", " isRevoked in entities : " + certificate.getSerialNumber());
                return true;
            }
        }
        return false;
    }

    /**
     * 加载 Android 系统证书
     */
    private void loadAndroidSystemCA() {
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " enter loadAndroidSystemCA ");
        try {
            // AndroidCAStore holds the system and user-installed CAs and loads with a null stream
            // and password.
            KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            addX509TrustManagers(keyStore, "X509");
        } catch (Exception e) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " loadAndroidSystemCA error : " + e);
        }
    }

    /**
     * 加载用户预置 BKS 证书
     */
    private void loadBksCA(String password) {
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " enter loadBksCA ");
        // Only files ending in .bks are opened, each as its own key store, and a failing file is
        // logged while the loop moves on. A null password passes null, while the empty string from
        // the four-argument constructor passes an empty char array.
        for (File file : listCaFiles()) {
            try {
                if (file.getName().endsWith(".bks")) {
                    String caPath = file.getCanonicalPath();
                    try (InputStream inputStream = new FileInputStream(caPath)) {
                            KeyStore keyStore = KeyStore.getInstance("bks");
                            keyStore.load(inputStream, password == null ? null : password.toCharArray());
                            addX509TrustManagers(keyStore, "X509");
                    } catch (Exception e) {
                        ErrorLogHelper.logWarning("X509TrustManagerImpl", " doLoadBksCA  error : " + e + " , caPath : " + caPath);
                    }
                }
            } catch (IOException e) {
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " loadBksCA error : " + e);
            }
        }
    }

    /**
     * Exact file names that loadCustomCA accepts from pemPath; only the deprecated constructors
     * set it.
     */
    private static String[] customCaNames;
    /**
     * 加载自定义 crt|cer 证书
     */
    private void loadCustomCA() {
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " enter loadCustomCA ");
        for (File file : listCaFiles()) {
            try {
                // Each file is compared against every configured name. A match goes into a fresh
                // default-type key store holding only that certificate, so each custom CA becomes
                // its own delegate.
                for (String ca : customCaNames) {
                    if (file.getName().equals(ca)) {
                        X509Certificate certificate = IoUtils.loadCertificate(file.getCanonicalPath());
                        if (certificate != null) {
                            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                            keyStore.load(null);
                            keyStore.setCertificateEntry(ca, certificate);
                            addX509TrustManagers(keyStore, "X509");
                            ErrorLogHelper.logDebug("X509TrustManagerImpl", " loadCustomCA " + ca + " finished ");
                        }
                    }
                }
            } catch (IOException | KeyStoreException | CertificateException | NoSuchAlgorithmException e) {
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " loadCustomCA error : " + e);
            }
        }
    }

    /**
     * Tests the throwable itself, then each cause down the chain, stopping at the first match; it
     * returns false when no level matches.
     */
    private boolean shouldIgnoreException(Throwable th, int i) {
        boolean shouldIgnoreThrowable = shouldIgnoreThrowable(th, i);
        if (shouldIgnoreThrowable) {
            return shouldIgnoreThrowable;
        }
        Throwable cause = th.getCause();
        boolean ignore = shouldIgnoreThrowable;
        while (cause != null && !ignore) {
            ignore = shouldIgnoreThrowable(cause, i);
            cause = cause.getCause();
        }
        return ignore;
    }

    /**
     * Expiry and not-yet-valid errors qualify on all API levels. Revocation errors and
     * CertPathValidatorException reasons are checked only on Android N and later, where those
     * types exist.
     */
    private boolean shouldIgnoreThrowable(Throwable th, int i) {
        if (th instanceof CertificateExpiredException) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertificateExpiredException : " + th);
            return true;
        }
        if (th instanceof CertificateNotYetValidException) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertificateNotYetValidException : " + th);
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (th instanceof CertificateRevokedException) {
                ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertificateRevokedException : " + th);
                return true;
            }
            if (th instanceof CertPathValidatorException) {
                CertPathValidatorException certPathValidatorException = (CertPathValidatorException) th;
                if (certPathValidatorException.getReason() == CertPathValidatorException.BasicReason.EXPIRED) {
                    ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertPathValidatorException EXPIRED : " + th);
                    return true;
                }
                if (certPathValidatorException.getReason() == CertPathValidatorException.BasicReason.NOT_YET_VALID) {
                    ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertPathValidatorException NOT_YET_VALID : " + th);
                    return true;
                }
                if (certPathValidatorException.getReason() == CertPathValidatorException.BasicReason.REVOKED) {
                    ErrorLogHelper.logDebug("X509TrustManagerImpl", " shouldIgnoreException index : " + i + " , ignore CertPathValidatorException REVOKED : " + th);
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Revocation verdicts keyed by certificate serial number, written by hasRevoked and read by
     * isRevoked; a ConcurrentHashMap, so concurrent checks can update it.
     */
    private final Map revokedSerials;


    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] x509Certificate, String str) {
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A null or empty chain and a null authType are rejected before any delegate runs.
        if (chain == null) {
            throw new CertificateException("Certificate chain is null");
        }
        if (chain.length == 0) {
            throw new CertificateException("Certificate chain is empty");
        }
        if (authType == null) {
            throw new CertificateException("Certificate authType is null");
        }
        doCheckServerTrusted(chain, authType);
        // CRL checking runs only after a delegate accepted the chain, and only when revocation is
        // not ignored and crlDirectory is set.
        if (ignoreRevocation) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " ignore cert revoked check ");
            return;
        }
        if (StringHelper.isInvalid(crlDirectory)) {
            ErrorLogHelper.logDebug("X509TrustManagerImpl", " crl path is empty ");
        } else if (hasRevoked(chain)) {
            throw new CertificateException("Certificate has revoked");
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        try {
            ArrayList arrayList = new ArrayList();
            for (X509TrustManager x509TrustManager : (List<X509TrustManager>) this.trustManagers) {
                arrayList.addAll(Arrays.asList(x509TrustManager.getAcceptedIssuers()));
            }

            return (X509Certificate[]) arrayList.toArray(new X509Certificate[arrayList.size()]);
        } catch (Exception e) {
            ErrorLogHelper.logWarning("X509TrustManagerImpl", " getAcceptedIssuers error : " + e);
            return new X509Certificate[0];
        }
    }

    /**
     * Loads only the system CA store and leaves the static paths and names as earlier
     * constructions set them; ignoreRevocation is written after loading, which loading does not
     * read.
     */
    public CrlX509TrustManager(boolean ignoreRevocation) {
        this.revokedSerials = new ConcurrentHashMap();
        this.crlCache = new ConcurrentHashMap();
        this.trustManagers = new CopyOnWriteArrayList();
        loadAndroidSystemCA();
        CrlX509TrustManager.ignoreRevocation = ignoreRevocation;
    }

    @Deprecated
    public CrlX509TrustManager(String pemPath, String[] customCaNames, String crlDirectory, boolean ignoreRevocation) {
        // Delegates with an empty BKS password.
        this(pemPath, customCaNames, crlDirectory, "", ignoreRevocation);
    }

    @Deprecated
    public CrlX509TrustManager(String pemPath, String[] customCaNames, String crlDirectory, String bksCaPassword, boolean ignoreRevocation) {
        this.revokedSerials = new ConcurrentHashMap();
        this.crlCache = new ConcurrentHashMap();
        this.trustManagers = new CopyOnWriteArrayList();
        ErrorLogHelper.logDebug("X509TrustManagerImpl", " new Deprecated X509TrustManagerImpl ");
        // The statics must be set before the loaders run, because listCaFiles reads pemPath and
        // loadCustomCA reads customCaNames. Loading order fixes delegate order: system, then BKS,
        // then custom.
        CrlX509TrustManager.pemPath = pemPath;
        CrlX509TrustManager.crlDirectory = crlDirectory;
        CrlX509TrustManager.customCaNames = customCaNames;
        CrlX509TrustManager.ignoreRevocation = ignoreRevocation;
        loadAndroidSystemCA();
        loadBksCA(bksCaPassword);
        loadCustomCA();
    }
}
