/*
 * Gates one action with three flags guarded by this object's monitor. tryAcquire claims the
 * action, and blocks while a claimed action is still running; setBusy or markBusy end the action
 * and wake any waiter. Once busy is set, every tryAcquire returns false until setBusy(false) or
 * reset clears it. emitNext and emitError pass a value or error to an Rx emitter and then mark the
 * lock busy or free; a null emitter leaves the flags untouched.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.atomic.AtomicBoolean;

public class ActionLock {
    private static final String tag = "km";
    private AtomicBoolean busy = new AtomicBoolean(false);
    private AtomicBoolean inAction = new AtomicBoolean(false);
    private AtomicBoolean hasWaiter = new AtomicBoolean(false);
    /**
     * Bumped by reset, so a thread waiting in tryAcquire can tell that a reset ended its wait and
     * give up.
     */
    private int resetCount = 0;
    private String label;

    public ActionLock(String label) {
        this.label = label;
    }

    public void emitError(ObservableEmitter observableEmitter, Throwable error) {
        if (observableEmitter == null) {
            return;
        }
        observableEmitter.onError(error);
        setBusy(false);
    }

    public void emitNext(ObservableEmitter observableEmitter, Object value) {
        if (observableEmitter == null) {
            return;
        }
        observableEmitter.onNext(value);
        markBusy();
    }

    public void reset() {
        // markBusy runs outside the block and wakes any waiter. Whichever of that waiter and the
        // block below takes the monitor first, the waiter returns false, because it sees either
        // busy set or a changed resetCount.
        markBusy();
        synchronized (this) {
            this.resetCount++;
            this.busy.set(false);
            this.inAction.set(false);
            this.hasWaiter.set(false);
        }
    }

    public boolean tryAcquire() {
        boolean acquired;
        boolean giveUp = false;
        synchronized (this) {
            // An action is still running: wait until setBusy() wakes us up
            if (!this.busy.get() && this.inAction.get()) {
                this.hasWaiter.set(true);
                int resets = this.resetCount;
                try {
                    wait();
                } catch (InterruptedException e) {
                    ErrorLogHelper.logWarning(tag, "[tryLockWhenInAction]: " + e.toString());
                    // wait clears the interrupt status when it throws, so it is set again here for
                    // callers up the stack to see.
                    Thread.currentThread().interrupt();
                    giveUp = true;
                }
                if (resets != this.resetCount) {
                    giveUp = true;
                }
                this.hasWaiter.set(false);
            }
            // After an interrupted wait or a reset the caller gives up. Otherwise it claims the
            // action, and gets true, only when not busy.
            if (!this.busy.get() && !giveUp) {
                this.inAction.set(true);
            }
            acquired = !this.busy.get() && !giveUp;
        }
        return acquired;
    }

    public void markBusy() {
        setBusy(true);
    }

    public void setBusy(boolean busy) {
        synchronized (this) {
            this.busy.set(busy);
            // Ending the action either way clears inAction, which is the condition a waiter in
            // tryAcquire blocks on.
            this.inAction.set(false);
            if (this.hasWaiter.get()) {
                try {
                    notifyAll();
                } catch (RuntimeException e) {
                    ErrorLogHelper.logWarning(tag, "<" + this.label + ">9: notifyAll ======hasWaite: " + e.toString());
                }
            }
        }
    }
}
