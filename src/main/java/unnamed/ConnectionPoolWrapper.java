/*
 * Wraps one DelegatePool, built with ConnectionDefaults.DEFAULT_PROTOCOL from an idle-connection
 * limit and a keep-alive time, or passed in directly. The no-argument constructor uses 5 idle
 * connections kept alive for 5 minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public final class ConnectionPoolWrapper {
   private final DelegatePool delegate;

   public ConnectionPoolWrapper() {
      this(5, 5L, TimeUnit.MINUTES);
   }

   @NotNull
   public final DelegatePool getDelegate() {
      return this.delegate;
   }

   public ConnectionPoolWrapper(int maxIdleConnections, long keepAliveDuration, @NotNull TimeUnit timeUnit) {
      // Every constructor ends in the single-argument one, so delegate is assigned in one place.
      this(new DelegatePool(ConnectionDefaults.DEFAULT_PROTOCOL, maxIdleConnections, keepAliveDuration, timeUnit));
   }

   public ConnectionPoolWrapper(@NotNull DelegatePool delegate) {
      this.delegate = delegate;
   }
}
