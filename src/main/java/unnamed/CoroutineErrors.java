/*
 * Routes an uncaught coroutine exception to the ExceptionHandler in the coroutine context. When
 * there is none, or when the lookup or handler throws, it goes to CoroutineExceptionReporter
 * instead, merged first in the throwing case.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineErrors {

  public static final void handleCoroutineException(CoroutineContext context, Throwable th) {
    try {
      ExceptionHandler exceptionHandler = (ExceptionHandler) context.get(ExceptionHandler.DEFAULT);
      if (exceptionHandler != null) {
        exceptionHandler.onError(context, th);
        return;
      }
    } catch (Throwable th2) {
      CoroutineExceptionReporter.reportException(context, mergeExceptions(th, th2));
      return;
    }
    CoroutineExceptionReporter.reportException(context, th);
  }

  /**
   * Example: th is A and th2 is B; the result is a RuntimeException caused by B with A suppressed.
   * The same object passed twice comes back unchanged.
   */
  public static final Throwable mergeExceptions(Throwable th, Throwable th2) {
    if (th == th2) {
      return th;
    }
    RuntimeException error = new RuntimeException("Exception while trying to handle coroutine exception", th2);
    ThrowableUtils.addSuppressed(error, th);
    return error;
  }
}
