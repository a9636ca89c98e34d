/*
 * Runs stop() on the owner held by the given ExecuteTaskRunner.
 */
package unnamed;

class StopRunnable implements Runnable {
    final ExecuteTaskRunner owner;
    StopRunnable(ExecuteTaskRunner runner) {
        this.owner = runner;
    }

    @Override
    public void run() {
        owner.owner.stop();
    }
}
