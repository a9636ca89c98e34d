package unnamed;

/**
 * Extends FailureCallback with a separate notification for cancellation.
 */
public interface CancelCallback extends FailureCallback {
    void onCancel();
}
