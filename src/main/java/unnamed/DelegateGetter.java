/*
 * Kotlin property reference that also exposes its delegate object and a getter accessor.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference;

public interface DelegateGetter extends PropertyReference, ValueSupplier {
    DelegateGetter.Getter getGetter();

    Object getDelegate();

    public interface Getter extends PropertyReference.Accessor, ValueSupplier {
    }
}
