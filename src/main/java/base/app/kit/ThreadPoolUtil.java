package base.app.kit;

import java.util.concurrent.ExecutorService;

import unnamed.ThreadPools;

/**
 * One background pool for work that must not run on the caller's thread.
 */
public final class ThreadPoolUtil {
    private static final ThreadPoolUtil INSTANCE = new ThreadPoolUtil();

    private final ExecutorService executor = ThreadPools.newBackgroundExecutor();

    private ThreadPoolUtil() {
    }

    public static ThreadPoolUtil getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
