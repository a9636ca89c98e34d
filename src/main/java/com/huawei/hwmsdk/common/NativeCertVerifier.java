/*
 * Turns the outcome of CertTrustHelper.verifyCertificateChain into a boolean: true when it returns
 * normally, false when it throws, with the exception message logged as a warning.
 */
package com.huawei.hwmsdk.common;

import unnamed.CertTrustHelper;
import unnamed.ErrorLogHelper;

public final class NativeCertVerifier {
    private static final String TAG = NativeCertVerifier.class.getSimpleName();

    private NativeCertVerifier() {
        // not need to implements
    }

    public static boolean checkWithSystemTrustManager(byte[][] certChain, String ocspResponseBase64, String authType) {
        try {
            ErrorLogHelper.logError(TAG, "Certificate chain verified start");
            CertTrustHelper.verifyCertificateChain(certChain, ocspResponseBase64, authType);
            ErrorLogHelper.logError(TAG, "Certificate chain verified successfully");
            return true;
        } catch (Exception ex) {
            ErrorLogHelper.logWarning(TAG, "Certificate verification failed: " + ex.getMessage());
        }
        return false;
    }
}
