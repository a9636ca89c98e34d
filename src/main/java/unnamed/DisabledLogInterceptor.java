/*
 * LockFreeQueue subclass whose only behavior is passing false to the parent constructor.
 */
package unnamed;

public final class DisabledLogInterceptor extends LockFreeQueue {
    public DisabledLogInterceptor() {
        super(false);
    }
}
