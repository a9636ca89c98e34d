/*
 * Starts coroutines and runs suspending blocks in a combined context. startCoroutine builds the
 * coroutine object for the chosen start mode and hands it the block, and
 * startCoroutineWithDefaults fills in the context and start mode from a bit mask before
 * delegating. runSuspendBlock merges the caller's context with the given one and picks one of
 * three ways to run the block, depending on whether the context or only its interceptor differs.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.jvm.internal.Intrinsics;

abstract class CoroutineLauncher {
    public static final Job startCoroutine(CoroutineScopeOwner owner, CoroutineContext context, CoroutineStart start, BinaryInvoker binaryInvoker) {
        AbstractCoroutine coroutine;
        CoroutineContext newContext = CoroutineContextUtils.newCoroutineContext(owner, context);
        if (start.isLazy()) {
            // A lazy start gets a coroutine that holds the block, so nothing runs until it is
            // started; other modes get one created already active.
            coroutine = new StateAwareSubscriber(newContext, binaryInvoker);
        } else {
            coroutine = new ActiveCoroutine(newContext, true);
        }
        coroutine.invokeBlock(start, coroutine, binaryInvoker);
        return coroutine;
    }

    public static Job startCoroutineWithDefaults(CoroutineScopeOwner owner, CoroutineContext context, CoroutineStart start, BinaryInvoker binaryInvoker, int arg, Object defaultMask) {
        // Bit 1 replaces the context with EmptyContext and bit 2 replaces the start with DEFAULT;
        // for example arg 3 replaces both, arg 0 neither.
        if ((arg & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((arg & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return CoroutineBuilders.startCoroutine(owner, context, start, binaryInvoker);
    }

    public static final Object runSuspendBlock(CoroutineContext context, BinaryInvoker binaryInvoker, Continuation cont) {
        Object state;
        CoroutineContext parentContext = cont.getContext();
        CoroutineContext combinedContext = CoroutineContextUtils.newContextWith(parentContext, context);
        JobCancellationKt.ensureActiveJob(combinedContext);
        // Identical context: the block runs directly in the caller's frame with no thread context
        // change.
        if (combinedContext == parentContext) { // same context as the caller
            ResumableCoroutine coroutineOwner = new ResumableCoroutine(combinedContext, cont);
            state = CoroutineStarter.invokeAndSuspend(coroutineOwner, coroutineOwner, binaryInvoker);
        } else {
            ContinuationInterceptor.Key k = ContinuationInterceptor.Key;
            if (Intrinsics.areEqual(combinedContext.get(k), parentContext.get(k))) { // same interceptor, run with the new context applied to this thread
                UndispatchedCoroutine coroutineOwner = new UndispatchedCoroutine(combinedContext, cont);
                // The combined context's thread elements are applied for the call and restored in
                // finally, even if the block throws.
                Object oldValue = ThreadContextHelper.updateThreadContext(combinedContext, null);
                try {
                    state = CoroutineStarter.invokeAndSuspend(coroutineOwner, coroutineOwner, binaryInvoker);
                } finally {
                    ThreadContextHelper.restoreThreadContext(combinedContext, oldValue);
                }

            } else { // different interceptor
                SuspendResumeCell coroutineOwner = new SuspendResumeCell(combinedContext, cont);
                // Another interceptor means a dispatched start; awaitResult then yields either the
                // result or the suspended marker.
                CoroutineStartKt.startCoroutineDefault(binaryInvoker, coroutineOwner, coroutineOwner, null, 4, null);
                state = coroutineOwner.awaitResult();
            }
        }
        // Only a suspended outcome is reported to DebugProbes; a finished result is returned
        // unchanged.
        if (state == CoroutineIntrinsics.getCoroutineSuspended()) {
            DebugProbes.probeCoroutineSuspended(cont);
        }
        return state;
    }
}
