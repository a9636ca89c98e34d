/*
 * Runs a data-source lookup on one background thread and waits at most three seconds for it. A
 * timeout, interruption or failure becomes a fixed result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DeviceInvoker {
    private static DeviceInvoker instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private long timeoutMillis = 3000;

    private DeviceInvoker() {
    }

    public static DeviceInvoker getInstance() {
        synchronized (DeviceInvoker.class) {
            if (instance == null) {
                instance = new DeviceInvoker();
            }
            return instance;
        }
    }

    /**
     * The synchronized method and the single-thread executor run commands one at a time; a
     * cancelled task that ignores interruption keeps the thread busy and delays the next command.
     */
    public synchronized CommandResult executeCommand(final DataSourceProvider provider) {
        Callable<CommandResult> callable = new Callable<CommandResult>() {
            @Override
            public CommandResult call() {
                return provider.getDataSource();
            }
        };

        FutureTask<CommandResult> futureTask = new FutureTask<>(callable);
        executor.execute(futureTask);

        CommandResult result;
        try {
            result = futureTask.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // cancel(true) interrupts the worker. All three exceptions, not only timeouts, produce
            // EXECUTE_TIMEOUT.
            futureTask.cancel(true);
            LogManager.info("DeviceInvoker ", "executeCommand TimeoutException!");
            result = CommandResult.EXECUTE_TIMEOUT;
        }
        LogManager.info("DeviceInvoker ", "executeCommand result = " + result);
        return result;
    }
}
