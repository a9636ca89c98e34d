/*
 * A ComponentName predicate whose test returns the answer of IntentSanitizer.Builder.j; and, or
 * and negate build combined predicates through PredicateCombinators.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class ComponentNameFilter implements Predicate<ComponentName> {
    @Override
    public Predicate<ComponentName> and(Predicate<? super ComponentName> other) {
        return PredicateCombinators.and(this, other);
    }

    @Override
    public Predicate<ComponentName> negate() {
        return PredicateCombinators.negate(this);
    }

    @Override
    public Predicate<ComponentName> or(Predicate<? super ComponentName> other) {
        return PredicateCombinators.or(this, other);
    }

    @Override
    public final boolean test(ComponentName componentName) {
        return IntentSanitizer.Builder.j(componentName);
    }
}
