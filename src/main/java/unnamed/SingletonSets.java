package unnamed;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

class SingletonSets {
    /**
     * Returns an immutable one-element set; element itself may be null.
     */
    public static final Set singletonSet(Object element) {
        Set singleton = Collections.singleton(element);
        Intrinsics.checkNotNull(singleton, "singleton(...)");
        return singleton;
    }

    public SingletonSets() {}
}
