/*
 * Holds the one-time outcome of a task, which is a result, an exception or cancellation, and calls
 * the registered listeners once that outcome is set. Every field except canceled is guarded by
 * lock. The first of setResult, setException or trySetCanceled wins, and later calls change
 * nothing. Listeners added before completion are queued and then invoked under the lock by
 * notifyListeners. Listeners added afterwards run at once on the caller's thread. The public add
 * methods wrap each listener in a dispatcher bound to an executor, using the default executor when
 * none is given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CompletableTask extends CompletedTask {
    private final Object lock = new Object();
    private boolean completed;
    /**
     * Volatile so that isCanceled can read it without the lock. It is written only inside the
     * lock.
     */
    private volatile boolean canceled;
    private Object result;
    private Exception exception;
    /**
     * Set to null after notification. addListener never touches it after that, because completed
     * was already set to true under the same lock.
     */
    private List listeners = new ArrayList();

    private CompletedTask addListener(CompletionCallback callback) {
        boolean complete;
        synchronized (lock) {
            // Checking and adding under one lock means each listener is either queued before
            // completion or run directly below, and none is missed.
            complete = isComplete();
            if (!complete) {
                listeners.add(callback);
            }
        }
        if (complete) {
            callback.onComplete(this);
        }
        return this;
    }

    @Override
    public final CompletedTask addOnCanceledListener(CanceledListener canceled) {
        return addOnCanceledListenerOn(TaskExecutors.defaultExecutor(), canceled);
    }

    @Override
    public final CompletedTask addOnFailureListener(ErrorCallback errorCallback) {
        return addOnFailureListenerOn(TaskExecutors.defaultExecutor(), errorCallback);
    }

    @Override
    public final CompletedTask addOnSuccessListener(CompletionListener completeListener) {
        return addOnSuccessListenerOn(TaskExecutors.defaultExecutor(), completeListener);
    }

    @Override
    public final Exception getException() {
        Exception exception;
        synchronized (lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final Object getResult() {
        Object result;
        synchronized (lock) {
            // A failed task rethrows its exception wrapped in a RuntimeException. A canceled task
            // returns null, because result was never set.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            result = this.result;
        }
        return result;
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final boolean isComplete() {
        boolean completed;
        synchronized (lock) {
            completed = this.completed;
        }
        return completed;
    }

    @Override
    public final boolean isSuccessful() {
        // 1) 任务是否已执行完成
        // 2) 任务是否被取消
        // 3) 任务是否执行抛出异常
        boolean success;
        synchronized (lock) {
            success = completed && !isCanceled() && exception == null;
        }
        return success;
    }

    // 设置任务异常
    public final void setException(Exception exception) {
        synchronized (lock) {
            // Returns silently if any outcome has already been set, so the first completion wins.
            if (completed) {
                return;
            }
            completed = true;
            this.exception = exception;
            // Wakes any threads waiting on lock before the listeners run.
            lock.notifyAll();
            notifyListeners();
        }
    }

    // 设置任务结果
    public final void setResult(Object result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    // 设置任务是否取消状态
    public final boolean trySetCanceled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            canceled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

    public final CompletedTask addOnCanceledListenerOn(Executor executor, CanceledListener canceled) {
        return addListener(new CanceledCallbackDispatcher(executor, canceled));
    }

    public final CompletedTask addOnFailureListenerOn(Executor executor, ErrorCallback errorCallback) {
        return addListener(new CompleteCallbackDispatcher(executor, errorCallback));
    }

    public final CompletedTask addOnSuccessListenerOn(Executor executor, CompletionListener completeListener) {
        return addListener(new SuccessCallbackDispatcher(executor, completeListener));
    }

    private void notifyListeners() {
        synchronized (lock) {
            for (CompletionCallback callback : (List<CompletionCallback>) this.listeners) {
                try {
                    // Callbacks run synchronously while the lock is held. A thrown exception, with
                    // checked ones wrapped, reaches the setter and skips the callbacks after it.
                    callback.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            this.listeners = null;
        }
    }
}
