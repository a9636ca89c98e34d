/*
 * An exception that records a cancelled coroutine continuation, using the given cause or else a
 * CancellationException that names the continuation. It carries a one-time resumed flag that only
 * the first markResumed call can set.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class CancelledContinuation extends HandledException {

    /**
     * The updater finds the field by its name through reflection, so "_resumed" must stay a
     * volatile int with exactly this name.
     */
    private static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuation(Continuation continuation, Throwable th, boolean handled) {
        super((th != null) ? th : new CancellationException("Continuation " + continuation + " was cancelled normally"), handled);
    }

    public final boolean markResumed() {
        // The atomic 0→1 swap returns true for the first caller only; every later call returns
        // false.
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
