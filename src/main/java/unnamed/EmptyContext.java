/*
 * A coroutine context with no elements, used as a singleton. get finds nothing, fold hands back
 * its seed, minusKey returns the context unchanged, and plus yields the other context as given.
 * Every method first rejects a null argument through checkNotNullParameter.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements CoroutineContext, Serializable {
   private static final long serialVersionUID = 0L;
   /**
    * The only instance; the private constructor prevents any other.
    */
   public static final EmptyContext INSTANCE = new EmptyContext();

   public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   public int hashCode() {
      return 0;
   }

   public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return initial;
   }

   public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   public CoroutineContext plus(CoroutineContext context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Adding to an empty context changes nothing, so the argument itself is returned.
      return context;
   }

   public String toString() {
      return "EmptyCoroutineContext";
   }

   /**
    * Deserialization yields INSTANCE in place of the newly read object.
    */
   private final Object readResolve() {
      return INSTANCE;
   }

   private EmptyContext() {
   }
}
