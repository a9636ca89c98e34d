/*
 * Runs posted events one at a time on a single task of the EventBus executor. It schedules that
 * task only when none is active and lets it exit once the queue drains.
 */
package unnamed;

import java.util.logging.Level;
import org.greenrobot.eventbus.EventBus;

final class EventQueueRunner implements Runnable, EventListener {

    private final EventBus eventBus;
    private final NodeQueue queue;
    /**
     * Changed under the lock on this; true while a run task is scheduled or active.
     */
    private volatile boolean running;

    EventQueueRunner(EventBus eventBus) {
        this.eventBus = eventBus;
        queue = new NodeQueue();
    }

    @Override
    public void onEvent(EventType subscriber, Object event) {
        PooledEvent pooledEvent = PooledEvent.obtain(subscriber, event);

        synchronized (this) {
            queue.enqueue(pooledEvent);
            if (!running) {
                running = true;
                eventBus.getExecutorService().execute(this);
            }
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                // A timed wait lets the task keep its thread for a while for new events before
                // exiting.
                PooledEvent pooledEvent = queue.poll(1000);
                if (pooledEvent == null) {
                    synchronized (this) {
                        // Check again, this time in synchronized
                        pooledEvent = queue.dequeue();
                        if (pooledEvent == null) {
                            running = false;
                            return;
                        }

                    }
                }
                eventBus.invokeSubscriber(pooledEvent);
            }

        } catch (InterruptedException e) {
            eventBus.getLogger()
                .log(Level.WARNING, Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            running = false;
        }
    }
}
