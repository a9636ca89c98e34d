/*
 * Abstract hook for cleaning a certificate chain for a hostname; the companion's get obtains the
 * concrete cleaner from the current Platform, handing it the given trust manager.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.X509TrustManager;

public abstract class CertificateChainCleaner {
    public static final Companion Companion = new Companion();

    public CertificateChainCleaner() {
    }

    public abstract List clean(List chain, String hostname);

    public static final class Companion {
        private Companion() {
        }

        public final CertificateChainCleaner get(X509TrustManager trustManager) {
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager);
        }
    }

}
