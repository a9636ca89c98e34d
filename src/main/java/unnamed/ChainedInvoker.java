/*
 * Collects handler and value pairs for a coroutine context and later completes them all in reverse
 * order of push, last pushed first. Capacity is fixed at construction, and pushing past it throws
 * ArrayIndexOutOfBoundsException.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

final class ChainedInvoker {
    private final Object[] args;
    private final ResultCallback3[] handlers;
    private int top;
    public final CoroutineContext context;

    public ChainedInvoker(CoroutineContext ctx, int elemCount) {
        this.context = ctx;
        this.args = new Object[elemCount];
        this.handlers = new ResultCallback3[elemCount];
    }

    public final void push(ResultCallback3 fn, Object value) {
        Object[] values = this.args;
        int index = this.top;
        values[index] = value;
        this.handlers[this.top++] = fn;
    }

    public final void invokeAll(CoroutineContext ctx) {
        // Walks all elemCount slots, not just the first top, so every slot should be pushed before
        // this runs.
        for(int i = this.handlers.length - 1; i >= 0; --i) {
            ResultCallback3 handler = this.handlers[i];
            NullChecks.checkNotNull(handler);
            handler.complete(ctx, this.args[i]);
        }

    }
}
