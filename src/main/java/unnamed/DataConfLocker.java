/*
 * Runs named tasks one at a time through a single process-wide reentrant lock. The lock is static,
 * so every caller of executeSynchronously shares it. Because the lock is reentrant, a task may
 * call executeSynchronously again on the same thread without deadlocking.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class DataConfLocker {
    private static final String TAG = "DataConfLocker";
    private static final Lock LOCK = new ReentrantLock();

    // Runs the task while holding a global lock; lock misuse is only logged, and an interruption is
    // logged and the thread's interrupt status restored.
    static void executeSynchronously(Task task) {
        try {
            // If the thread is interrupted while waiting, the task never runs, and the caller gets
            // no exception.
            LOCK.lockInterruptibly();
            ErrorLogHelper.logError(TAG, " synchronouslyExecute locked , task : " + task + " , name : " + task.getName());
            try {
                task.run();
            } catch (Throwable th) {
                // The lock is released before the failure is rethrown, so a failing task does not
                // block later tasks.
                LOCK.unlock();
                ErrorLogHelper.logError(TAG, " synchronouslyExecute unlocked , task : " + task + " , name : " + task.getName());
                throw th;
            }
            LOCK.unlock();
            ErrorLogHelper.logError(TAG, " synchronouslyExecute unlocked , task : " + task + " , name : " + task.getName());
        } catch (InterruptedException | IllegalMonitorStateException e) {
            ErrorLogHelper.logError(TAG, " synchronouslyExecute error : " + e + " , task : " + task + " , name : " + task.getName());
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
        }
    }

    interface Task extends Runnable {
        String getName();
    }
}
