/*
 * Coroutine that wraps a Continuation and forwards its completion value to it. Both resume paths
 * first turn the value into a completion state through CompletionState.toState. dispatchResume
 * passes that state to the intercepted form of the continuation, while afterResume resumes the
 * continuation directly on the current thread. getCallerFrame exposes the wrapped continuation
 * only when it is itself a CallerFrame.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

/**
 * A coroutine that passes its result on to the continuation it wraps.
 */
public class ResumableCoroutine extends CoroutineBase implements CallerFrame {
    public final Continuation continuation;

    public ResumableCoroutine(final CoroutineContext contextElements,
                              final Continuation continuation) {
        super(contextElements, true, true);
        this.continuation = continuation;
    }

    @Override
    protected final boolean isDirect() {
        return true;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // A continuation that is not a CallerFrame gives null.
        return (CallerFrame) (continuation instanceof CallerFrame ? continuation : null);
    }

    @Override
    protected void dispatchResume(Object value) {
        qs1.c(CoroutineIntrinsics.intercepted(this.continuation),
                CompletionState.toState(value, this.continuation), null, 2, null);
    }

    @Override
    protected void afterResume(Object value) {
        this.continuation.resumeWith(CompletionState.toState(value, this.continuation));
    }
}
