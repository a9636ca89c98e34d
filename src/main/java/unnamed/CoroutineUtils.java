/*
 * Resumes a coroutine continuation with a result, following the Kotlin coroutines library's
 * dispatched-resume pattern. A DispatchingContinuation takes one of three paths: it is handed to
 * its dispatcher, queued on the current thread's event loop when that loop is already running, or
 * run at once on this thread with its context elements installed. Any other continuation is
 * resumed directly.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.Continuation;

public abstract class CoroutineUtils {

    private final static BracketedString UNDEFINED_MARKER = new BracketedString("UNDEFINED");
    public final static BracketedString REUSABLE_CLAIMED_MARKER = new BracketedString("REUSABLE_CLAIMED");

    public static final BracketedString getUndefinedMarker() {
        return UNDEFINED_MARKER;
    }

    public static final void resumeWithDispatch(Continuation continuation, Object obj, ValueTransform attempt) {
        if (continuation instanceof DispatchingContinuation) {
            DispatchingContinuation dispatched = (DispatchingContinuation) continuation;
            Object state = CompletionState.toState(obj, attempt);
            // When the dispatcher needs to dispatch, the state and resume mode are stored on the
            // continuation first, so the task it later runs can read them.
            if (dispatched.dispatcher.isDispatchNeeded(dispatched.getContext())) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                dispatched.dispatcher.dispatch(dispatched.getContext(), dispatched);
                return;
            }
            LoopScheduler eventLoop = ThreadLoopHolder.INSTANCE.getEventLoop();
            // An active loop means a resume is already running on this thread. Queueing instead of
            // calling in keeps nested resumes from growing the stack.
            if (eventLoop.isLoopActive()) {
                dispatched.state = state;
                dispatched.resumeMode = 1;
                eventLoop.enqueue(dispatched);
                return;
            }
            // Marks the loop as in use, so resumes made during this call are queued rather than
            // nested; the finally block undoes this.
            eventLoop.incrementUseCount(true);
            try {
                CoroutineJob job = (CoroutineJob) dispatched.getContext().get(CoroutineJob.KEY);
                // A job that is no longer active turns the resume into a failure carrying the
                // job's CancellationException, instead of delivering obj.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    dispatched.cancelCompletedResult(state, cancellation);
                    ResultValue.Companion companion = ResultValue.Companion;
                    dispatched.resumeWith(ResultValue.constructor_impl(ResultFactory.createFailure(cancellation)));
                } else {
                    Continuation continuation2 = dispatched.continuation;
                    Object countOrElement = dispatched.countOrElement;
                    CoroutineContext context = continuation2.getContext();
                    // Installs the continuation's thread context elements for the duration of the
                    // resume. The finally block restores the previous values unless
                    // clearThreadContext returns false.
                    Object oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement);
                    UndispatchedCompletion undispatched;
                    if (oldValue != ThreadContextUtils.NO_THREAD_ELEMENTS) {
                        undispatched = CoroutineContextUtils.updateUndispatchedCompletion(continuation2, context, oldValue);
                    } else {
                        undispatched = null;
                    }
                    try {
                        dispatched.continuation.resumeWith(obj);
                        VoidValue unit = VoidValue.INSTANCE;
                    } finally {
                        if (undispatched == null || undispatched.clearThreadContext()) {
                            ThreadContextUtils.restoreThreadContext(context, oldValue);
                        }
                    }
                }
                // Drains any work queued on the loop during the resume before the use count is
                // dropped.
                do {
                } while (eventLoop.processNextEvent());
            } catch (Throwable th) {
                // Any throwable from the resume or the drain goes to the continuation's
                // fatal-exception handler rather than to the caller.
                dispatched.handleFatalException(th, null);
            } finally {
                eventLoop.decrementUseCount(true);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }

    public static void resumeWithDispatchDefault(Continuation continuation, Object obj, ValueTransform attempt, int mask, Object marker) {
        // Bit 2 of mask means the attempt argument was not supplied, so it is treated as null. For
        // example, mask 2 drops attempt and mask 0 keeps it.
        if ((mask & 2) != 0) {
            attempt = null;
        }
        resumeWithDispatch(continuation, obj, attempt);
    }
}
