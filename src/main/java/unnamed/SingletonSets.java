package unnamed;

import java.util.Collections;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

class SingletonSets {
    /**
     * Returns an immutable one-element set; obj itself may be null.
     */
    public static final Set singletonSet(Object obj) {
        Set singleton = Collections.singleton(obj);
        Intrinsics.checkNotNull(singleton, "singleton(...)");
        return singleton;
    }

    public SingletonSets() {}
}
