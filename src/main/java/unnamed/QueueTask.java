/*
 * Base class for a named unit of work that a WorkQueue owns. A task records its owning queue and
 * its scheduled time, and subclasses implement execute.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QueueTask {

    private final boolean daemon;
    private long scheduledTime;
    private WorkQueue queue;
    private final String name;

    public QueueTask(String name, boolean daemon, int mask, DefaultConstructorMarker marker) {
        // bit 2 of the mask means the daemon argument was omitted and defaults to true
        this(name, (mask & 2) != 0 ? true : daemon);
    }

    public QueueTask(String name, boolean daemon) {
        NullChecks.checkNotNullParameter(name, "name");
        this.name = name;
        this.daemon = daemon;
        // The scheduled time stays -1 until setScheduledTime is called.
        this.scheduledTime = -1L;
    }

    public final boolean isDaemon() {
        return this.daemon;
    }

    public final String getName() {
        return this.name;
    }

    public final long getScheduledTime() {
        return this.scheduledTime;
    }

    public final WorkQueue getQueue() {
        return this.queue;
    }

    public final void assignQueue(WorkQueue queue) {
        NullChecks.checkNotNullParameter(queue, "queue");
        // Assigning the same queue again does nothing, while a different queue throws
        // IllegalStateException. Nothing here clears the owner, so a task stays bound to its first
        // queue.
        if (this.queue == queue) {
            return;
        }
        if (this.queue != null) {
            throw new IllegalStateException("task is in multiple queues".toString());
        }
        this.queue = queue;
    }

    public final void setScheduledTime(long scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    @Override
    public String toString() {
        return this.name;
    }

    public abstract long execute();
}
