/*
 * Wraps a task so that the running thread's priority is set to 10 through android.os.Process
 * before the task runs.
 */
package unnamed;

class PriorityRunnable implements Runnable {
    final DefaultThreadFactory factory;
    final Runnable runnable;

    PriorityRunnable(DefaultThreadFactory aFactory, Runnable aRunnable) {
        this.factory = aFactory;
        this.runnable = aRunnable;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(10);
        this.runnable.run();
    }
}
