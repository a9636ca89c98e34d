/*
 * A predicate that casts its input to String and tests it with IntentSanitizer.Builder.p. Its and,
 * or and negate methods build combined predicates through PredicateCombinators.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class SanitizerStringPredicate implements Predicate {
    @Override
    public final boolean test(Object str) {
        // An input that is not a String throws ClassCastException.
        return IntentSanitizer.Builder.p((String) str);
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    public SanitizerStringPredicate() {
    }

    @Override
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }
}
