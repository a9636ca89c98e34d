/*
 * A failure callback that can also be told the operation was cancelled.
 */
package unnamed;

public interface CancelCallback<T> extends FailureCallback<T> {
    void onCancel();
}
