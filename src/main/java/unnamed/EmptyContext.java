package unnamed;

import java.io.Serializable;

public final class EmptyContext implements ContextElements, Serializable {
   private static final long serialVersionUID = 0L;
   public static final EmptyContext INSTANCE = new EmptyContext();

   public <E extends ContextElements.EventListener> E get(ContextElements.ElementKey key) {
      Preconditions.checkNotNullParameter(key, "key");
      return null;
   }

   public int hashCode() {
      return 0;
   }

   public <R> R fold(R initial, BinaryInvoker operation) {
      Preconditions.checkNotNullParameter(operation, "operation");
      return initial;
   }

   public ContextElements minusKey(ContextElements.ElementKey key) {
      Preconditions.checkNotNullParameter(key, "key");
      return this;
   }

   public ContextElements plus(ContextElements context) {
      Preconditions.checkNotNullParameter(context, "context");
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
