/*
 * Subscriber that builds its continuation scope from the given block at construction and, on
 * cleanup, passes that scope and itself to CoroutineStartKt.resumeAsync.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class StateAwareSubscriber extends SubscriberBase {
    private final i91 scope;

    @Override
    protected void onCleanup() {
        CoroutineStartKt.resumeAsync(this.scope, this);
    }

    public StateAwareSubscriber(CoroutineContext contextElements, BinaryInvoker block) {
        super(contextElements, false);
        this.scope = CoroutineIntrinsics.createContinuation(block, this, this);
    }
}
