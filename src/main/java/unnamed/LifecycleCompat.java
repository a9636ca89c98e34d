/*
 * Static pass-through that returns a LifecycleRegistryOwner's Lifecycle by calling its
 * getLifecycle.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class LifecycleCompat {

    /**
     * getLifecycle
     * @param owner LifecycleRegistryOwner
     * @return Lifecycle
     */
    public static Lifecycle getLifecycle(LifecycleRegistryOwner owner) {
        return owner.getLifecycle();
    }

}
