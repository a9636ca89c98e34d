/*
 * Lazy value that is already computed: it returns the value passed in, always reports itself
 * initialized, and prints via String.valueOf, so null shows as "null".
 */
package unnamed;

import java.io.Serializable;

public final class InitializedLazy implements LazyValue, Serializable {
   private final Object value;

   public InitializedLazy(Object value) {
      this.value = value;
   }

   @Override
   public Object getValue() {
      return this.value;
   }

   public boolean isInitialized() {
      return true;
   }

   @Override
   public String toString() {
      return String.valueOf(this.getValue());
   }
}
