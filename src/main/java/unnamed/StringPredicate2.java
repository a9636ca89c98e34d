/*
 * Predicate that casts its argument to String and tests it with IntentSanitizer.Builder.b. The
 * and, or and negate methods build combined predicates through PredicateCombinators.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class StringPredicate2 implements Predicate {
    @Override
    public Predicate and(Predicate other) {
        return PredicateCombinators.and(this, other);
    }

    @Override
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate or(Predicate other) {
        return PredicateCombinators.or(this, other);
    }

    @Override
    public final boolean test(Object t) {
        // A non-String argument throws ClassCastException here, while null casts without error and
        // is passed on.
        return IntentSanitizer.Builder.b((String) t);
    }
}
