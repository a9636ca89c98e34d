package unnamed;

import android.util.Log;

import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A thread pool that can run specific tasks concurrently in background.
 */
@SuppressWarnings("unused")
public final class ThreadManager {
    /**
     * volatile so the double-checked getInstance never hands out a reference before the
     * constructor has finished.
     */
    private static volatile ThreadManager instance;
    private static final Object instanceLock = new Object();
    private static final AtomicInteger singleCounter;
    private static final AtomicInteger fixedCounter;
    public static final int CPU_COUNT;
    public static final int CORE_POOL_SIZE;
    public static final int MAX_POOL_SIZE;
    private final ThreadPoolExecutor messagePool;
    private final ThreadPoolExecutor simplePool;
    private final ThreadPoolExecutor fixedPool;
    private static final Comparator priorityComparator;

    /**
     * 线程工厂，给线程池中的线程命名，命名如：IMSDK-P-序号>前缀
     * 需要传入一个新的String，作为名称前缀，如Message、Simple
     */
    public static final class NamedThreadFactory implements ThreadFactory {
        /**
         * thread name will be {@code IMSDK-P-n>prefix}
         */
        private String prefix;

        /**
         * @param prefix set prefix to {@link #prefix}
         */
        public NamedThreadFactory(final String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(final Runnable r) {
            if (r == null) {
                return null;
            }

            // One counter serves every factory, so numbers are unique across all pools, e.g.
            // IMSDK-P-3>Fixed.
            return new NamedThread(r, "IMSDK-P-" + ThreadManager.getThreadCounter().getAndIncrement() + ">" + prefix);
        }
    }

    private static final AtomicInteger threadCounter;

    static AtomicInteger getThreadCounter() {
        return ThreadManager.threadCounter;
    }

    /**
     * 自定义的线程
     *
     * @see NamedThreadFactory
     */
    public static class NamedThread extends Thread {
        public NamedThread(final Runnable runnable, final String name) {
            super(runnable, name);
        }
    }

    /**
     * A null pool or task is ignored; any Throwable from execute is logged and swallowed, so
     * callers never see a submission failure.
     */
    private void executeSafely(final ExecutorService executorService, final Runnable runnable) {
        if (executorService != null && runnable != null) {
            try {
                executorService.execute(runnable);
            } catch (Throwable e) {
                Log.e("ThreadManager", String.valueOf(e));
            }
        }
    }

    public static final ThreadManager getInstance() {
        if (ThreadManager.instance == null) {
            synchronized (ThreadManager.instanceLock) {
                if (ThreadManager.instance == null) {
                    ThreadManager.instance = new ThreadManager();
                    Log.w("ThreadManager", "init thread pool");
                }
            }
        }

        return ThreadManager.instance;
    }

    /**
     * 实例化ThreadManager实例
     */
    private ThreadManager() {
        this.messagePool = createSinglePool(60L, new NamedThreadFactory("Message"));
        this.simplePool = createSinglePool(30L, new NamedThreadFactory("Simple"));
        this.fixedPool = createFixedPool(60L, new NamedThreadFactory("Fixed"));
        //fixed pool will keep at least one thread unless allowCoreThreadTimeOut set to true;
    }

    /**
     * 创建固定大小的线程池，核心线程允许超时回收
     *
     * @param idleTimeout 超时时间
     * @param threadFactory 线程生成的工厂
     * @return ThreadPoolExecutor
     */
    public static ThreadPoolExecutor createFixedPool(final long idleTimeout, final ThreadFactory threadFactory) {
        // With the unbounded queue, tasks beyond CORE_POOL_SIZE running ones wait in the queue;
        // DiscardPolicy drops tasks only after shutdown.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(ThreadManager.CORE_POOL_SIZE, ThreadManager.MAX_POOL_SIZE, idleTimeout, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        pool.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        // Lets idle core threads exit after idleTimeout seconds, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /**
     * The method for getting a single thread pool.
     * The thread pool will stay <b>at most one thread</b> no matter how many tasks are pushed to the pool.
     *
     * @param idleTimeout The time out time. Unit: second.
     * @param threadFactory The factory to create thread for pool.
     * @return ThreadPoolExecutor Pool can queue and run multiple tasks asynchronously.
     */
    public static ThreadPoolExecutor createSinglePool(final long idleTimeout, final ThreadFactory threadFactory) {
        // Core size 0 and max 1: a thread is started when a task arrives and none is running, so
        // queued tasks run one at a time in submission order, and the thread exits after
        // idleTimeout seconds idle.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, idleTimeout, TimeUnit.SECONDS, new java.util.concurrent.LinkedBlockingQueue(), threadFactory);
        pool.setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
        return pool;
    }

    /**
     * used to run some message callback.
     *
     * @param message runnable for callback
     */
    public void postMessage(final Runnable message) {
        // All message callbacks share one thread, so they run in the order posted.
        executeSafely(this.messagePool, message);
    }

    static {
        // Arguments are swapped, so the order is the reverse of compareWith; any pair that is not
        // both PriorityRunnable compares equal.
        priorityComparator = new Comparator() {
            int comparePriority(final Runnable runnable, final Runnable runnable2) {
                return runnable instanceof PriorityRunnable && runnable2 instanceof PriorityRunnable ? ((PriorityRunnable) runnable2).compareWith((PriorityRunnable) runnable) : 0;
            }

            @Override
            public int compare(final Object lhs, final Object rhs) {
                return this.comparePriority((Runnable) lhs, (Runnable) rhs);
            }
        };
        singleCounter = new AtomicInteger(0);
        fixedCounter = new AtomicInteger(0);
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = ThreadManager.CPU_COUNT;
        // Example: 8 processors give CORE_POOL_SIZE 8 and MAX_POOL_SIZE 9.
        MAX_POOL_SIZE = ThreadManager.CORE_POOL_SIZE + 1;
        threadCounter = new AtomicInteger(0);
    }
}
