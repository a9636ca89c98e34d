/*
 * Runnable that stops the task held by its owning TaskRunner when run.
 */
package unnamed;

class StopTask implements Runnable {
    final TaskRunner owner;

    StopTask(TaskRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.task.stop();
    }
}
