/*
 * Implements androidx Predicate<Uri> with a test that delegates to IntentSanitizer.Builder.l. The
 * and, negate and or methods go through PredicateCombinators, so combined predicates still call
 * this test.
 */
package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * A Predicate that checks that the Uri matches certain conditions.
 */
public final class AllowedUriPredicate implements Predicate<Uri> {
    @Override
    public boolean test(Uri uri) {
        return IntentSanitizer.Builder.l(uri);
    }

    /**
     * Overriding the default methods keeps all composition in PredicateCombinators instead of the
     * interface defaults.
     */
    @Override
    public Predicate<Uri> and(Predicate<? super Uri> other) {
        return PredicateCombinators.and(this, other);
    }

    @Override
    public Predicate<Uri> negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate<Uri> or(Predicate<? super Uri> other) {
        return PredicateCombinators.or(this, other);
    }
}
