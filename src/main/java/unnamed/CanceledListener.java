package unnamed;

/**
 * Told when a CompletedTask is canceled.
 */
public interface CanceledListener {
    void onCanceled();
}
