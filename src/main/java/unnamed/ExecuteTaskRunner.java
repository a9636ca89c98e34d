/*
 * A scheduled task that, when run, gives the owner's executor a StopRunnable wrapping itself, but
 * only while the owner reports pending work.
 */
package unnamed;

class ExecuteTaskRunner extends TaskScheduler.BaseTask {
    final ResultOwner owner;

    ExecuteTaskRunner(ResultOwner owner) {
        this.owner = owner;
    }

    @Override
    public String getTaskId() {
        return "100888";
    }

    @Override
    public void run() {
        if (owner.getPendingCount() > 0) {
            owner.executor.execute(new StopRunnable(this));
        }
    }
}
