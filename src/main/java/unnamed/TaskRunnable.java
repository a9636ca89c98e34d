/*
 * Runnable wrapper whose run executes its PendingTask on the calling thread.
 */
package unnamed;

class TaskRunnable implements Runnable {

    final PendingTask task;

    TaskRunnable(PendingTask task) {
        this.task = task;
    }

    /**
     * Note: Run task.
     */
    @Override
    public void run() {
        task.execute();
    }
}
