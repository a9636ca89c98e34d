/*
 * Non-instantiable holder whose create passes a ValueSupplier to SupplierFactory and returns the
 * SupplierHandle it makes.
 */
package unnamed;

public final class SupplierKt extends DefaultBaseHolder {
    private SupplierKt() {
    }

    public static SupplierHandle create(final ValueSupplier supplier) {
        return SupplierFactory.create(supplier);
    }

}
