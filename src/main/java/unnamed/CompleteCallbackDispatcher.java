package unnamed;

import java.util.concurrent.Executor;

/**
 * Passes the exception of a task that neither succeeded nor was canceled
 * to an {@link ErrorCallback} on the given executor.
 */
public final class CompleteCallbackDispatcher implements CompletionCallback {

    private final Object lock = new Object();

    private ErrorCallback listener;
    private Executor executor;

    CompleteCallbackDispatcher(Executor executor, ErrorCallback listener) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(CompletedTask task) {
        // skip successful and canceled tasks
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The listener is called while holding the lock, so calls made through this
                // dispatcher never overlap.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onError(task.getException());
                    }
                }
            }
        });
    }
}
