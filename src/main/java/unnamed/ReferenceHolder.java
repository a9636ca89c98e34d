/*
 * Holds a target weakly, so it can be garbage collected while held; getTarget gives null before
 * setTarget, after clearTarget, or once the target is collected.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ReferenceHolder<T> {
    protected Reference reference;

    /**
     * Accepts any Object, yet getTarget returns it as T without a check, so callers must store a
     * T.
     */
    public void setTarget(Object target) {
        this.reference = new WeakReference<>(target);
    }

    public void clearTarget() {
        Reference reference = this.reference;
        if (reference != null) {
            reference.clear();
        }
    }

    protected T getTarget() {
        Reference<T> reference = this.reference;
        if (reference == null) {
            return null;
        }
        return reference.get();
    }

    public boolean hasTarget() {
        Reference reference = this.reference;
        return reference != null && reference.get() != null;
    }
}
