/*
 * Declares only abstract methods, so every behaviour, including parking with a blocker and a
 * nanosecond count, comes from subclasses.
 */
package unnamed;

public abstract class ThreadParker {

    public abstract void start();

    public abstract void stop();

    public abstract void reset();

    public abstract void parkWithObject(Object blocker, long nanos);

    public abstract void unparkThread(Thread thread);

    public abstract long getParkNanos();

    public abstract void release();
}
