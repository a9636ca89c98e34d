/*
 * A predicate that matches objects equal to one stored ComponentName. Its negate, and, and or
 * delegate to PredicateCombinators, so combined predicates can be built from it.
 */
package unnamed;

import android.content.ComponentName;

import androidx.core.util.Predicate;

public final class ComponentPredicate implements Predicate {
    public final ComponentName component;

    public ComponentPredicate(ComponentName component) {
        this.component = component;
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return PredicateCombinators.negate(this);
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return PredicateCombinators.and(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return PredicateCombinators.or(this, predicate);
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        // The cast throws ClassCastException for any argument that is not a ComponentName.
        return component.equals((ComponentName) obj);
    }
}
