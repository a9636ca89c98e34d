/*
 * Holds one Thread given at construction and returns it from getThread.
 */
package unnamed;

public final class ThreadHolder extends ThreadOwner {
    private final Thread thread;

    public ThreadHolder(Thread thread2) {
        this.thread = thread2;
    }

    @Override
    protected Thread getThread() {
        return this.thread;
    }
}
