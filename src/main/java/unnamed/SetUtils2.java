package unnamed;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

class SetUtils2 extends SingletonSets {

    public SetUtils2() {}

    /** Returns an empty read-only set. */
    public static Set getEmptySet() {
        return EmptySetInstance.INSTANCE;
    }

    /**
     * Returns the given set, or a shared empty or singleton set when it has zero or one element.
     */
    public static final Set normalizeSet(Set set) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        
        // Sets of size 0 or 1 are replaced by SetUtils.createSet() or a singleton of their only
        // element. Larger sets come back as the same instance, not a copy.
        switch (set.size()) {
            case 0:
                return SetUtils.createSet();
                    
            case 1:
                return SingletonSets.singletonSet(set.iterator().next());
        }

        return set;
    }
}
