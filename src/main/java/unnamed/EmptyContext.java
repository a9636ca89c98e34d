package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContext implements ContextElements, Serializable {
   private static final long serialVersionUID = 0L;
   public static final EmptyContext INSTANCE = new EmptyContext();

   public <E extends ContextElements.EventListener> E get(ContextElements.ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return null;
   }

   public int hashCode() {
      return 0;
   }

   public <R> R fold(R initial, BinaryInvoker operation) {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return initial;
   }

   public ContextElements minusKey(ContextElements.ElementKey key) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this;
   }

   public ContextElements plus(ContextElements context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return context;
   }

   public String toString() {
      return "EmptyCoroutineContext";
   }

   private final Object readResolve() {
      return INSTANCE;
   }

   private EmptyContext() {
   }
}
