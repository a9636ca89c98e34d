/*
 * Wraps a supplier so its value is computed on first use and then cached. The volatile field and
 * the second null check inside the lock make concurrent first calls run the delegate once.
 */
package unnamed;

public final class Memoizer {
  private Memoizer() {}

  public static ValueSupplier memoize(final ValueSupplier delegate) {
    return new ValueSupplier() {
      private volatile Object value;

      @Override
      public Object get() {
        if (value == null) {
          synchronized (this) {
            if (value == null) {
              value = ValueChecks.checkNotNull(delegate.get());
            }
          }
        }
        return value;
      }
    };
  }

  public interface ValueSupplier {
    Object get();
  }
}
