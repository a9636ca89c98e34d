package unnamed;

import java.util.concurrent.LinkedBlockingDeque;

/**
 * Runs Runnable on a separate thread taking items from a LinkedBlockingDeque<Runnable>.
 */
public class RunnableQueue extends Thread {
    private boolean running = false;
    private boolean stopRequested = false;
    private final LinkedBlockingDeque queue = new LinkedBlockingDeque();
    private RunnableQueueListener listener;
    private String threadName;

    public interface RunnableQueueListener {
        void onRunnableQueueStart();

        void onRunnableQueueStop();
    }

    public RunnableQueue(String str) {
        this(str, null);
    }

    public final boolean isRunning() {
        return this.running;
    }

    public final boolean isStopRequested() {
        return this.stopRequested;
    }

    /**
     * Null runnables are dropped silently; the deque has no set capacity, so offer succeeds.
     */
    public void post(Runnable runnable) {
        if (runnable == null) {
            // Return if the runnable is null
        } else if (this.queue == null) {
            // Return if queue is null
        } else {
            // Place runnable into queue
            synchronized (this.queue) {
                this.queue.offer(runnable);
            }
        }
    }

    public void postClearingPending(Runnable runnable, boolean clearPending) {
        if (runnable == null) {
            // Return if the runnable is null
        } else if (this.queue == null) {
            // Return if queue is null
        } else {
            // Place runnable into queue, optionally discarding all pending Runnables first
            synchronized (this.queue) {
                // Clearing and offering happen under one lock, so no other post can slip in
                // between.
                if (clearPending) {
                    this.queue.clear();
                }
                this.queue.offer(runnable);
            }
        }
    }

    public final void startThread() {
        ActivityLogger.info("hme_engine_java[RunnableQueue]", "RunnableQueue startThread " + this);
        this.stopRequested = false;
        // Thread.start may be called only once; a second startThread throws
        // IllegalThreadStateException.
        start();
    }

    public final void stopThread() {
        ActivityLogger.info("hme_engine_java[RunnableQueue]", "stopThread run enter " + this);
        this.stopRequested = true;
        // Stopping is done by a queued task, so everything already queued runs first;
        // stopRequested alone does not end the loop.
        post(new Runnable() {
            @Override
            public void run() {
                RunnableQueue.this.running = false;
            }
        });
    }

    /**
     * Waits at most timeoutMillis ms for the thread to finish; 0 waits indefinitely, and an interrupt ends the
     * wait early.
     */
    public final void awaitStop(long timeoutMillis) {
        try {
            join(timeoutMillis);
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        ActivityLogger.info("hme_engine_java[RunnableQueue]", "RunnableQueue run " + this);
        // The name and the listener callbacks are applied on the queue thread itself.
        setName(this.threadName);
        RunnableQueueListener runnableQueueListener = this.listener;
        if (runnableQueueListener != null) {
            runnableQueueListener.onRunnableQueueStart();
        }
        this.running = true;
        // take blocks while the queue is empty; an interrupt only restarts the wait.
        while (this.running) {
            // Execute routine as soon as a runnable is placed in queue
            try {
                ((Runnable) this.queue.take()).run();
            } catch (InterruptedException unused) {
            }
        }
        RunnableQueueListener queueListener = this.listener;
        if (queueListener != null) {
            queueListener.onRunnableQueueStop();
        }
    }

    public RunnableQueue(String str, RunnableQueueListener runnableQueueListener) {
        this.threadName = str;
        this.listener = runnableQueueListener;
    }
}
