/*
 * Runs suspending blocks on a continuation and feeds their outcome back. Both startCoroutine
 * variants call a one- or two-argument block on the intercepted continuation inside a swapped
 * thread context. They then resume it with the value, or with a failure wrapping any throwable, or
 * not at all if the block suspended. invokeAndSuspend passes a non-suspended result through
 * tryResume and returns either the suspended marker or the unwrapped state.
 */
package unnamed;

public abstract class CoroutineStarter {
   public static final void startCoroutine(ValueTransform block, ContinuationHandle completion) {
      ContinuationHandle c = ContinuationUtils.intercepted(completion);

      Object result;
      try {
         ExecutionContext context = completion.getContext();
         // Restored in finally, so the previous context comes back even when the block throws.
         Object oldValue = ThreadContextUtils.updateThreadContext(context, (Object)null);

         try {
            result = ((ValueTransform) CastChecksKt.castToFunction(block, 1)).invoke(c);
         } finally {
            ThreadContextUtils.restoreThreadContext(context, oldValue);
         }
      } catch (Throwable e) {
         Outcome.Companion companion = Outcome.Companion;
         // The throwable is delivered to the continuation as a failure rather than rethrown.
         c.resumeWith(Outcome.constructor_impl(Outcomes.createFailure(e)));
         return;
      }

      // A suspended block is not resumed here; only an immediate result is delivered.
      if (result != CoroutineIntrinsics.getCoroutineSuspended()) {
         c.resumeWith(Outcome.constructor_impl(result));
      }

   }

   public static final void startCoroutine(BinaryInvoker block, Object receiver, ContinuationHandle completion) {
      ContinuationHandle c = ContinuationUtils.intercepted(completion);

      Object result;
      try {
         ExecutionContext context = completion.getContext();
         Object oldValue = ThreadContextUtils.updateThreadContext(context, (Object)null);

         try {
            result = ((BinaryInvoker) CastChecksKt.castToFunction(block, 2)).invoke(receiver, c);
         } finally {
            ThreadContextUtils.restoreThreadContext(context, oldValue);
         }
      } catch (Throwable e) {
         Outcome.Companion companion = Outcome.Companion;
         c.resumeWith(Outcome.constructor_impl(Outcomes.createFailure(e)));
         return;
      }

      if (result != CoroutineIntrinsics.getCoroutineSuspended()) {
         c.resumeWith(Outcome.constructor_impl(result));
      }

   }

   public static final Object invokeAndSuspend(ResumableCoroutine coroutine, Object receiver, BinaryInvoker block) {
      try {
         Object result;
         try {
            result = ((BinaryInvoker) CastChecksKt.castToFunction(block, 2)).invoke(receiver, coroutine);
         } catch (Throwable e) {
            // A throwing block becomes a HandledException result, so it still goes through
            // tryResume like a normal value.
            result = new HandledException(e, false, 2, null);
         }

         Object value;
         if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            value = CoroutineIntrinsics.getCoroutineSuspended();
         } else {
            Object state = coroutine.tryResume(result);
            // A retry marker from tryResume is reported as suspended as well.
            if (state == ResultUnwrapper.RETRY_MARKER) {
               value = CoroutineIntrinsics.getCoroutineSuspended();
            } else {
               if (state instanceof HandledException) {
                  // A handled-exception state is thrown, and the outer catch passes it on
                  // unchanged.
                  throw ((HandledException) state).exception;
               }

               value = ResultUnwrapper.unwrap(state);
            }
         }

         return value;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased, so the original throwable, checked or not, is thrown as is; the return type
      // only lets callers write throw.
      throw (T) thrown;
   }
}
