/*
 * Static entry points that forward job cancellation and active-state checks unchanged to
 * JobCancellationSupport, adding no logic of their own.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CoroutineJobUtilsKt {
    public static final void cancel(JobContext context, CancellationException cause) {
        JobCancellationSupport.cancel(context, cause);
    }

    /**
     * mask and marker are passed through as given.
     */
    public static void cancelWithDefaults(JobContext context, CancellationException cause, int mask,
            Object marker) {
        JobCancellationSupport.cancelWithDefaults(context, cause, mask, marker);
    }

    public static final void ensureActive(JobContext context) {
        JobCancellationSupport.ensureActive(context);
    }

    public static final void ensureActive(JobHandle job) {
        JobCancellationSupport.ensureActive(job);
    }
}
