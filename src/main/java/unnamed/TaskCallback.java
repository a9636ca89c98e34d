/*
 * Outcome callbacks for a task that yields a PushConnection: success, coded failure, error or
 * cancellation.
 */
package unnamed;

public interface TaskCallback {
    void onSuccess(PushConnection result);

    void onFailureWithCode(PushConnection error, int i, Exception e);

    void onError(PushConnection error, Exception e);

    void onCancel(PushConnection error);
}
