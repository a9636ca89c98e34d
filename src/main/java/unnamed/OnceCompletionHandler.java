/*
 * Wraps a ValueTransform so it runs at most once, however many times or threads call invoke or
 * complete. invoke returns VoidValue.INSTANCE.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final class OnceCompletionHandler extends CompletionHandlerBase {
    // field name "_invoked" is looked up reflectively by the updater
    private static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(OnceCompletionHandler.class, "_invoked");
    private final ValueTransform handler;
    /**
     * Must stay a volatile int for AtomicIntegerFieldUpdater; 0 means not yet run, 1 means run.
     */
    private volatile int _invoked;

    public OnceCompletionHandler(ValueTransform handler) {
        this.handler = handler;
        this._invoked = 0;
    }

    @Override
    public Object invoke(Object cause) {
        this.complete((Throwable) cause);
        return VoidValue.INSTANCE;
    }

    @Override
    public void complete(Throwable cause) {
        // Only the caller whose 0-to-1 swap succeeds runs the handler; later or racing calls do
        // nothing.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }

    }
}
