package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a background thread, so callers never wait on them.
 */
public final class ThreadExecutor {
    private static final ThreadExecutor INSTANCE = new ThreadExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static ThreadExecutor getInstance() {
        return INSTANCE;
    }

    public void start(Runnable task) {
        executor.execute(task);
    }
}
