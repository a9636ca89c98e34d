/*
 * Coroutine continuation base that keeps its own context, defaulting to the completion's, and
 * caches the version of itself wrapped by the context's interceptor until it is released.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class ContextualContinuation extends BaseContinuationImpl {
    private transient Continuation intercepted;
    private final CoroutineContext _context;

    public ContextualContinuation(Continuation continuation) {
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public ContextualContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this._context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // Throws if built with a null completion and no explicit context.
        Intrinsics.checkNotNull(context);
        return context;
    }

    public final Continuation intercepted() {
        Continuation continuation = this.intercepted;
        // Looked up once: the first call asks the context's ContinuationInterceptor, falling back
        // to this when there is none or it returns null, and later calls reuse the cached result.
        if (continuation == null) {
            ContinuationInterceptor interceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptor.Key);
            if (interceptor == null || (continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    protected void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only a wrapper made by an interceptor is handed back; afterwards the field holds the
        // completed marker, so it is no longer null and intercepted won't ask again.
        if (continuation != null && continuation != this) {
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
