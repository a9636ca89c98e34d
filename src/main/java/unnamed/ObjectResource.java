/*
 * Wraps one non-null object as a Glide resource of fixed size 1; its class is the object's runtime
 * class, and recycle releases nothing.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ObjectResource implements Resource {
    protected final Object value;

    public ObjectResource(@NonNull Object value) {
        // A null value fails here, at construction.
        this.value = com.bumptech.glide.util.Preconditions.checkNotNull(value);
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public Class getResourceClass() {
        return this.value.getClass();
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public void recycle() {
    }
}
