/*
 * Packages an owner and a result as a Runnable that, when run, passes the result to the owner's
 * handleResult.
 */
package unnamed;

class ResultDispatcher implements Runnable {
    final ResultOwner owner;
    final TaskResult result;

    ResultDispatcher(ResultOwner owner, TaskResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.handleResult(this.result);
    }
}
