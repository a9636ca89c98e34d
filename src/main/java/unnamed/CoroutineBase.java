package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Abstract base class for implementation of coroutines in the body
 * of the owner. [Continuation] interface is implemented by this class by default and
 * delegates its resumptions to itself.
 */
public abstract class CoroutineBase extends Job implements CoroutineJob, Continuation, CoroutineScopeOwner {
    private final CoroutineContext context;

    /**
     * Attaches to the parent job first, then builds this coroutine's context as the parent context
     * plus this job.
     */
    public CoroutineBase(CoroutineContext parentContext, boolean attachToParent, boolean active) {
        super(active);
        if (attachToParent) {
            CoroutineJob parent = (CoroutineJob) parentContext.get(CoroutineJob.KEY);

            initParentJob(parent);
        }
        this.context = parentContext.plus(this);
    }

    @Override
    public final void handleJobException(Throwable exception) {
        CoroutineErrors.handleCoroutineException(context, exception);
    }

    /**
     * Prefixes the name string with the coroutine name from the context, if there is one.
     */
    @Override
    public String nameString() {
        String name = CoroutineNames.getName(context);
        // With the name worker in the context, the result is "worker": followed by the base name
        // string.
        return name == null ? super.nameString() : "\"" + name + "\":" + super.nameString();
    }

    /**
     * This function is invoked once when the job enters its final state.
     *
     * This implementation of [onCompletionInternal] invokes the following callbacks:
     *
     * * [onSuccess] when the job completes normally with the result.
     * * [onCancelled] when the job completed with an exception.
     */
    @Override
    protected final void onCompletionInternal(Object state) {
        // A HandledException state means exceptional completion; every other state, including
        // null, counts as success.
        if (state instanceof HandledException) {
            HandledException handledException = (HandledException) state;
            onCancelled(handledException.exception, handledException.isHandled());
        } else {
            onSuccess(state);
        }
    }

    /**
     * Invoked with the final state after a resumption; completes the job with it.
     */
    protected void afterResume(Object state) {
        complete(state);
    }

    /**
     * Override for completion actions that need to update some external object depending on job's state.
     *
     * @param cause the exception the job completed with.
     * @param handled whether the exception was marked as handled.
     */
    protected void onCancelled(Throwable cause, boolean handled) {}

    /**
     * Override for completion actions that need to update some external object with the result value.
     */
    protected void onSuccess(Object result) {}

    /**
     * Returns the context of this coroutine.
     */
    @Override
    public final CoroutineContext getContext() {
        return context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }

    /**
     * Message used when this coroutine is cancelled.
     */
    @Override
    protected String cancelledMessage() {
        return DebugUtils.getClassName(this) + " was cancelled";
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    /**
     * Starts the [block] with the given receiver and this coroutine as completion.
     */
    public final void invokeBlock(CoroutineStart start, Object receiver, BinaryInvoker block) {
        start.invoke(block, receiver, this);
    }

    @Override
    public final void resumeWith(Object result) {
        int mode = 1;
        Object state;
        Object finalState;

        // The resumption result is turned into a completion state, and completion is then
        // attempted once.
        state = CompletionState.toState$default(result, null, mode, null);
        finalState = makeCompletingOnce(state);
        // The retry sentinel means completion did not finish now, so afterResume runs only with a
        // real final state.
        if (finalState == ResultUnwrapper.COMPLETING_RETRY) {
            return;
        }
        afterResume(finalState);
    }
}
