/*
 * Pending result that, when run, simply runs the wrapped Runnable on the calling thread.
 */
package unnamed;

class RunnableJob extends ResultDispatcher2.PendingResult {

    final Runnable task;

    RunnableJob(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
