/*
 * Settles the race between a coroutine suspending to wait for a result and the code that resumes
 * it, using one atomic decision field. Whichever of awaitResult() and afterResume() claims the
 * field first decides the outcome. If awaitResult wins it returns the suspended marker, and the
 * later resume dispatches the value to the intercepted continuation; if the resume wins,
 * awaitResult returns the stored state directly or throws its exception.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class SuspendResumeCell extends ResumableCoroutine {
    /**
     * 0 means undecided, 1 suspended, 2 resumed; it leaves 0 at most once and only through
     * decisionUpdater's compareAndSet.
     */
    private volatile int _decision = 0;
    /**
     * Reflection-based updater; the name string must match _decision, and that field must stay a
     * volatile int.
     */
    private static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(SuspendResumeCell.class, "_decision");

    /**
     * Returns true when it moved 0 to 2, meaning the result came before any suspension; false when
     * already suspended. A second resume finds 2 and throws, and a failed compareAndSet rereads
     * and retries.
     */
    private final boolean tryResume() {
        int decision;
        do {
            decision = this._decision;
            if (decision == 0) {
                continue;
            }

            if (decision == 1) {
                return false;
            }

            throw new IllegalStateException("Already resumed".toString());
        } while (!decisionUpdater.compareAndSet(this, 0, 2));

        return true;
    }

    /**
     * Mirror of tryResume: true when it moved 0 to 1, false if the result already came, and a
     * second suspend finds 1 and throws.
     */
    private final boolean trySuspend() {
        int decision;
        do {
            decision = this._decision;
            if (decision == 0) {
                continue;
            }

            if (decision == 2) {
                return false;
            }

            throw new IllegalStateException("Already suspended".toString());
        } while (!decisionUpdater.compareAndSet(this, 0, 1));

        return true;
    }

    @Override
    protected void dispatchResume(Object value) {
        this.afterResume(value);
    }

    @Override
    protected void afterResume(Object value) {
        // The value is sent on only when the coroutine had already suspended, through the
        // intercepted continuation; otherwise awaitResult reads it from the state.
        if (!this.tryResume()) {
            CoroutineUtils.resumeCancellable(CoroutineIntrinsics.intercepted(this.continuation), CompletionState.recoverResult(value, this.continuation), null, 2, null);
        }
    }

    public final Object awaitResult() {
        if (this.trySuspend()) {
            return CoroutineIntrinsics.getCoroutineSuspended();
        } else {
            // The resume already won, so the state holds the final result; a HandledException
            // carries an exception, which is rethrown unchecked instead of returned.
            Object state = ResultUnwrapper.unboxState(this.getState());
            HandledException handled = state instanceof HandledException ? (HandledException) state : null;
            if (handled != null) {
                throw sneakyThrow(handled.exception);
            } else {
                return state;
            }
        }
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so any throwable, checked or not, is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public SuspendResumeCell(CoroutineContext context, Continuation continuation) {
        super(context, continuation);
    }
}
