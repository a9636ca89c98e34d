/*
 * Helpers that cancel or check the CoroutineJob stored in a CoroutineContext under
 * CoroutineJob.KEY. A context without a job is left alone by both cancelJob and ensureActiveJob.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

abstract class JobCancellationKt {
  public static final void cancelJob(CoroutineContext $this$cancel, CancellationException cause) {
    CoroutineJob job = (CoroutineJob)$this$cancel.get(CoroutineJob.KEY);
    if (job != null) {
      job.cancel(cause);
    }

  }

  // Default-argument variant: bit 0 of mask means the cause was omitted
  public static void cancelJob(CoroutineContext context, CancellationException cause, int mask, Object unused) {
    // When bit 0 is set, the passed cause is discarded; for example, mask 1 forwards a null cause
    // to CoroutineJobUtilsKt.cancelJob.
    if ((mask & 1) != 0) {
      cause = null;
    }

    CoroutineJobUtilsKt.cancelJob(context, cause);
  }

  public static final void ensureActiveJob(CoroutineContext $this$ensureActive) {
    CoroutineJob job = (CoroutineJob)$this$ensureActive.get(CoroutineJob.KEY);
    if (job != null) {
      CoroutineJobUtilsKt.cancelFromScope(job);
    }

  }

  public static final void cancelFromScope(CoroutineJob $this$cancelFromScope) {
    // An inactive job throws its own cancellation exception; an active job returns normally.
    if (!$this$cancelFromScope.isActive()) {
      throw $this$cancelFromScope.getCancellationException();
    }
  }
}
