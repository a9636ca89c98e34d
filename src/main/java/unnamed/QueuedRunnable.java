/*
 * Runnable base holding a delay and TaskControl; the no-arg form uses delay 0 and
 * TaskControls.DEFAULT.
 */
package unnamed;

/**
 * 抽象队列任务
 */
public abstract class QueuedRunnable implements Runnable {

    public long delay;

    public TaskControl executor;


    public QueuedRunnable() {
        this(0, TaskControls.DEFAULT);
    }

    public QueuedRunnable(long delay, TaskControl executor) {
        this.delay = delay;
        this.executor = executor;
    }


}
