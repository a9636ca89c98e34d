/*
 * A CancellationException with a transient l54. createCopy_2 builds a new one with the same
 * message, using "" for null, and the same l54, and chains this exception as its cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class iv6 extends CancellationException {
   public final transient l54 coroutine;

   public iv6(String message) {
      this(message, (l54)null);
   }

   public Throwable createCopy() {
      return this.createCopy_2();
   }

   public iv6 createCopy_2() {
      String message = this.getMessage();
      iv6 copy = new iv6(message == null ? "" : message, this.coroutine);
      copy.initCause(this);
      return copy;
   }

   public iv6(String message, l54 coroutine) {
      super(message);
      this.coroutine = coroutine;
   }
}
