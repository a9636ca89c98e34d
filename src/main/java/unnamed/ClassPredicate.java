/*
 * Predicate that holds a Class and a wrapped Predicate. It builds and, or and negate through
 * PredicateCombinators.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ClassPredicate implements Predicate {
    public final Class type;
    public final Predicate predicate;

    public ClassPredicate(Class cls, Predicate predicate) {
        this.type = cls;
        this.predicate = predicate;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    /**
     * Delegates to IntentSanitizer.Builder.e, passing the stored class, the stored predicate and
     * the value under test.
     */
    @Override
    public final boolean test(Object t) {
        return IntentSanitizer.Builder.e(this.type, this.predicate, t);
    }
}
