/*
 * A single shared dispatcher that hands each task to DefaultScheduler with the blocking task
 * context and ignores the coroutine context. dispatchYield differs only by passing true as the
 * last flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class ThreadPoolDispatcher2 extends CoroutineDispatcher {
    public static final ThreadPoolDispatcher2 instance = new ThreadPoolDispatcher2();

    private ThreadPoolDispatcher2() {}

    @Override
    public void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext(runnable, TasksKt.BlockingContext, false);
    }

    @Override
    public void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DefaultScheduler.INSTANCE.dispatchWithContext(runnable, TasksKt.BlockingContext, true);
    }
}
