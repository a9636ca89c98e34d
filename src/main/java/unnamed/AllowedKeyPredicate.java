/*
 * Answers whether a string is accepted by delegating test to IntentSanitizer.Builder.k, while and,
 * negate and or build combined predicates through PredicateCombinators with this instance as one
 * operand.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class AllowedKeyPredicate implements Predicate<String> {
    @Override
    public final Predicate and(Predicate other) {
        return PredicateCombinators.and(this, other);
    }

    @Override
    public final Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public final Predicate or(Predicate other) {
        return PredicateCombinators.or(this, other);
    }

    @Override
    public final boolean test(String input) {
        return IntentSanitizer.Builder.k(input);
    }
}
