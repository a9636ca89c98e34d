/*
 * Predicate that tests a ComponentName against a stored filter string. The match itself is done by
 * IntentSanitizer.Builder.c, and and, negate and or build composite predicates through
 * PredicateHelper.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNamePredicate2 implements Predicate {
    public final String filterValue;

    public ComponentNamePredicate2(String filterValue) {
        this.filterValue = filterValue;
    }

    @Override
    public Predicate and(Predicate predicate) {
        return PredicateHelper.and(this, predicate);
    }

    @Override
    public Predicate negate() {
        return PredicateHelper.negate(this);
    }

    @Override
    public Predicate or(Predicate predicate) {
        return PredicateHelper.or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The argument is cast to ComponentName, so passing any other type throws
        // ClassCastException.
        return IntentSanitizer.Builder.c(this.filterValue, (ComponentName) obj);
    }
}
