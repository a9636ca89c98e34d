/*
 * Listener with a single invoke that returns an Object; SupplierKt.create takes one.
 */
package unnamed;

public interface ValueSupplier extends BaseListener{
    Object invoke();
}
