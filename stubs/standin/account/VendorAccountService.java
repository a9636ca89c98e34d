/*
 * Stand-in for the vendor's account service, a sign-in service that is not rebuilt here. It refuses
 * every sign-in (by authorization code or ticket) and every activation, answering on the main
 * thread as the service's callbacks arrive, so the vendor-account login and activation end in the
 * refusal that their screens show.
 */
package standin.account;

import android.os.Handler;
import android.os.Looper;

public final class VendorAccountService {
    private static final String REFUSED = "the vendor's account service is not available on this host";

    /** The service's answer to a request that it refuses. */
    public interface Callback {
        void onRefused(String reason);
    }

    private VendorAccountService() {
    }

    public static void signIn(String credential, Callback callback) {
        refuse(callback);
    }

    public static void activate(Callback callback) {
        refuse(callback);
    }

    private static void refuse(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRefused(REFUSED));
    }
}
