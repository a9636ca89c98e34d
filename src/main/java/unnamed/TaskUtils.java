/*
 * Task helpers built from four parts. checkNotMainThread guards against running on the main
 * thread. runAsync runs a Callable on an Executor and records its value or exception in a
 * ResultHolder. getTaskResult unwraps a CompletedTask into its value or an ExecutionException.
 * CountDownCallback's latch opens on the first success or error.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 任务辅助类
 */
public final class TaskUtils {

    /**
     * 检查代码不在主线程执行，在主线程时抛出异常
     *
     * @param msg 在主线程调用时抛出的异常信息
     */
    public static void checkNotMainThread(String msg) {
        // On a thread with no Looper, myLooper() returns null, which differs from the main looper,
        // so such a thread passes the check.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException(msg);
        }
    }

    /**
     * 使用线程池异步执行
     *
     * @param executor 线程池
     * @param callable 任务回调
     * @return 异步任务
     */
    public final CompletedTask runAsync(final Executor executor, final Callable callable) {
        final ResultHolder holder = new ResultHolder();
        try {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    try {
                        // An exception from the Callable is stored in the holder instead of
                        // escaping on the executor thread, so callers see it through the task.
                        holder.setResult(callable.call());
                    } catch (Exception e) {
                        holder.setError(e);
                    }
                }
            });
        } catch (Exception e) {
            // execute itself can throw, for example a RejectedExecutionException when the executor
            // refuses the task, and that error is stored the same way.
            holder.setError(e);
        }
        // holder.getResult() is read as soon as execute returns, whether or not the Callable has
        // run yet.
        return holder.getResult();
    }


    /**
     * 获取异步任务的结果
     *
     * @param task 异步任务
     * @return 异步任务的结果
     * @throws ExecutionException 任务执行过程中出现的异常
     */
    public static Object getTaskResult(CompletedTask task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            // The task's exception is wrapped, so callers get the original error from getCause().
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * 任务回调计数器
     */
    public static final class CountDownCallback implements ErrorCallback, OnSuccessCallback {
        /**
         * The count of one means the first callback, success or error, releases every waiter, and
         * later calls have no further effect.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public final void onError(Exception e) {
            latch.countDown();
        }
    }
}
