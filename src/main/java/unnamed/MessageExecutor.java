package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs data conference messages one after another on their own thread, in arrival order, away
 * from the native callback thread.
 */
public final class MessageExecutor {
    private static final MessageExecutor INSTANCE = new MessageExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "DataConfMessage");
        thread.setDaemon(true);
        return thread;
    });

    private MessageExecutor() {
    }

    public static MessageExecutor getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
