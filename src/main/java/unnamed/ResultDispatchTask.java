/*
 * Wraps one pending result with its dispatcher; running the task calls dispatch with that result,
 * so the delivery can be posted to an executor or a handler.
 */
package unnamed;

class ResultDispatchTask implements Runnable {
    final ResultDispatcher2 owner;

    final ResultDispatcher2.PendingResult item;

    ResultDispatchTask(ResultDispatcher2 resultDispatcher2, ResultDispatcher2.PendingResult pendingResult) {
        this.owner = resultDispatcher2;
        this.item = pendingResult;
    }

    @Override
    public void run() {
        owner.dispatch(item);
    }
}
