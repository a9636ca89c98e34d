/*
 * Matches values equal to a fixed target, delegating both the equality test and the and, or and
 * negate combinators to PredicateCombinators.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class IsEqualPredicate implements Predicate {

    private final Object target;

    public IsEqualPredicate(Object target) {
        this.target = target;
    }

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
        // How a null target or null input is treated is decided entirely by
        // PredicateCombinators.isEqual.
        return PredicateCombinators.isEqual(target, t);
    }

}
