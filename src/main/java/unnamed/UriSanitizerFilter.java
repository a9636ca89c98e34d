/*
 * Adapts IntentSanitizer.Builder.m into an androidx Predicate: test casts its argument to Uri, so
 * any non-Uri object throws ClassCastException, while and, or and negate delegate to
 * PredicateCombinators.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriSanitizerFilter implements Predicate {
    @Override
    public final Predicate and(Predicate predicate) {
        return PredicateCombinators.a(this, predicate);
    }

    @Override
    public final Predicate negate() {
        return PredicateCombinators.b(this);
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return PredicateCombinators.c(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return IntentSanitizer.Builder.m((Uri) obj);
    }
}
