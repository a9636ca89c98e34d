/*
 * Supplies one shared main-thread Executor and builds fresh background thread pools sized from the
 * processor count read once at class load.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    private static final int CPU_COUNT;

    private static final ThreadPools INSTANCE = new ThreadPools();

    /**
     * Set while INSTANCE is built, before the static block runs; this works only because nothing
     * here reads the pool sizes, which are still 0 then.
     */
    private final Executor mainExecutor = new MainThreadExecutor();

    static final class MainThreadExecutor implements Executor {

        private MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable r) {
            // Posts through a new main-looper Handler each time, so the task runs later on the
            // main thread even when called from it.
            new Handler(Looper.getMainLooper()).post(r);
        }
    }

    public static ExecutorService newBackgroundExecutor() {
        // With 4 processors: 5 core and 9 max threads; the unbounded queue keeps the pool from
        // growing past the core count, and idle threads, core ones included, end after 1 second.
        ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE,
                1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        poolExecutor.allowCoreThreadTimeOut(true);
        return poolExecutor;
    }

    public static Executor getMainExecutor() {
        return INSTANCE.mainExecutor;
    }

    static {
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = CPU_COUNT + 1;
        MAX_POOL_SIZE = (CPU_COUNT * 2) + 1;
    }

    private static final int CORE_POOL_SIZE;

    private static final int MAX_POOL_SIZE;
}
