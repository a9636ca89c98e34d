/*
 * Wraps a throwable with a flag that goes from unhandled to handled at most once, even when
 * threads race.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Holds an exception which can be marked as handled. */
public class HandledException {
    /**
     * The name string must match the volatile int field, or class initialisation fails.
     */
    private final static AtomicIntegerFieldUpdater handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(HandledException.class, "_handled");

    /** 原始异常对象. */
    public final Throwable exception;
    private volatile int _handled;

    public HandledException(Throwable exception) {
        this(exception, false);
    }

    public HandledException(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        return _handled != 0;
    }

    /**
     * Returns true only for the caller that flips 0 to 1; any later call returns false.
     */
    public final boolean markHandled() {
        return handledUpdater.compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return DebugUtils.toDebugString(this) + "[" + exception + "]";
    }
}
