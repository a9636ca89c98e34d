package unnamed;

/**
 * A property reference that also exposes its delegate object and typed getter.
 */
public interface DelegateGetter extends PropertyReference, ValueSupplier {
    DelegateGetter.Getter getGetter();

    Object getDelegate();

    public interface Getter extends PropertyReference.Accessor, ValueSupplier {
    }
}
