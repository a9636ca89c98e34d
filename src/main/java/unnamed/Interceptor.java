/*
 * Contract for producing a follow-up request from a route and a response, where null means no
 * further request. Two shared instances are provided: one that never supplies a request and a
 * standard implementation.
 */
package unnamed;

import okhttp3.Route;
import kotlin.jvm.internal.Intrinsics;

public interface Interceptor {
    Companion companion = Companion.instance;

    Interceptor none = new Companion.NullInterceptor();

    Interceptor standard = new StandardInterceptor(null, 1, null);

    /**
     * Returns the next request to send, or null to stop and keep the given response.
     */
    public Request intercept(Route route, HttpResponse response);

    final class Companion {

        static final Companion instance = new Companion();

        private Companion() {
        }

        // Never supplies a follow-up request
        private static final class NullInterceptor implements Interceptor {
            @Override
            public Request intercept(Route route, HttpResponse response) {
                // Rejects a null response even though the result is always null, keeping the
                // non-null contract on response.
                Intrinsics.checkNotNullParameter(response, "response");
                return null;
            }

            public NullInterceptor() {
            }
        }
    }
}
