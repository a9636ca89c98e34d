/*
 * Runs background work on one fixed-size pool created once per process. Tasks wait in an unbounded
 * queue, so none is rejected. submit wraps each Runnable in a FutureTask and maps the returned
 * Callable handle to it until the task ends, so cancelTask can find it. getDefaultTaskRunner
 * instead posts a Callable's result back to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background pool. It keeps the future of each task it was given, so a task can
 * be cancelled by the Callable that identifies it, and reports when all threads are busy.
 */
public class ThreadPoolMonitor {
    private static final String TAG = "ThreadPoolMonitor";

    private static final long IDLE_TIMEOUT_SECONDS = 60;

    /**
     * At least 4 threads, else two per core: 8 cores give 16.
     */
    private static final int POOL_SIZE = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);

    private final AtomicInteger threadCount = new AtomicInteger();

    /**
     * Core and maximum sizes match and the queue has no bound, so the pool never grows past
     * POOL_SIZE. Threads are named ThreadPool-1, ThreadPool-2 and so on, and the count never
     * resets.
     */
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, IDLE_TIMEOUT_SECONDS,
        TimeUnit.SECONDS, new LinkedBlockingQueue<>(), runnable -> new Thread(runnable, "ThreadPool-" + threadCount.incrementAndGet()));

    {
        // Without this, a pool whose core size equals its maximum would keep every thread alive;
        // now an idle thread ends after 60 seconds.
        executor.allowCoreThreadTimeOut(true);
    }

    private final Map<Callable<?>, Future<?>> tasks = new ConcurrentHashMap<>();

    private static class Holder {
        private static final ThreadPoolMonitor INSTANCE = new ThreadPoolMonitor();
    }

    public static ThreadPoolMonitor getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Runs a Callable on the pool and hands its result, or the exception it threw, to the listener
     * on the main thread as the message's obj.
     */
    public static AsyncTaskRunner getDefaultTaskRunner() {
        return (function, listener, name, actionArgs) -> getInstance().getExecutor().execute(() -> {
            Object result;
            try {
                result = function.call();
            } catch (Exception e) {
                ErrorLogHelper.logWarning(TAG, "task " + name + " failed: " + e);
                result = e;
            }
            if (listener != null) {
                Message message = Message.obtain();
                message.obj = result;
                // A thrown exception also reaches the listener as obj, so the listener must check
                // its type.
                new Handler(Looper.getMainLooper()).post(() -> listener.handleMessage(message));
            }
        });
    }

    public Executor getExecutor() {
        return executor;
    }

    public Callable<?> submit(Runnable runnable) {
        // The caller keeps this Callable only as a handle; the pool runs the FutureTask. done
        // removes the handle once the task ends or is cancelled.
        Callable<?> task = () -> {
            runnable.run();
            return null;
        };
        FutureTask<Void> future = new FutureTask<Void>(runnable, null) {
            @Override
            protected void done() {
                tasks.remove(task);
            }
        };
        // The entry is stored before execute because a fast task could otherwise call done before
        // put and leave its entry behind.
        tasks.put(task, future);
        executor.execute(future);
        return task;
    }

    public void cancelTask(Callable<?> task, boolean mayInterrupt) {
        // A null handle, or one whose task already ended, does nothing.
        Future<?> future = task == null ? null : tasks.remove(task);
        if (future != null) {
            future.cancel(mayInterrupt);
        }
    }

    public boolean isOverMax() {
        // The active count can't exceed the maximum, so this is true only when every thread is
        // busy and new tasks queue.
        return executor.getActiveCount() >= executor.getMaximumPoolSize();
    }

    public String getPoolInfo() {
        return "active: " + executor.getActiveCount() + ", pool: " + executor.getPoolSize() + ", queued: "
            + executor.getQueue().size() + ", completed: " + executor.getCompletedTaskCount();
    }
}
