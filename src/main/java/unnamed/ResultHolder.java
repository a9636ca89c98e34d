/*
 * Wraps one CompletableTask that callers read through getResult() and complete with setResult() or
 * setError().
 */
package unnamed;

public class ResultHolder {

    private final CompletableTask result = new CompletableTask();

    public ResultHolder() {}

    public CompletedTask getResult() {
        return result;
    }

    public void setError(Exception e) {
        result.setException(e);
    }

    public void setResult(Object result) {
        this.result.setResult(result);
    }

    /**
     * Cancelling the signal tries to mark the task canceled; the no-argument constructor sets up
     * no such link.
     */
    public ResultHolder(CancelSignal cancellationToken) {
        cancellationToken.addCancelListener(new Runnable() {
            @Override
            public void run() {
                result.trySetCanceled();
            }
        });
    }
}
