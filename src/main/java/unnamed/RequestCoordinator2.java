/*
 * A coordinator contract for ImageRequest objects, with a Status enum that marks which states are
 * complete.
 */
package unnamed;

public interface RequestCoordinator2 {
    boolean canNotifyCleared(ImageRequest request);

    boolean canNotifyStatusChanged(ImageRequest request);

    boolean canSetImage(ImageRequest request);

    RequestCoordinator2 getRoot();

    boolean isAnyResourceSet();

    void onRequestFailed(ImageRequest request);

    void onRequestSucceeded(ImageRequest request);

    public enum Status {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        /**
         * True only for SUCCESS and FAILED; RUNNING, PAUSED and CLEARED are not complete.
         */
        private final boolean isComplete;

        Status(boolean isComplete) {
            this.isComplete = isComplete;
        }

        boolean isComplete() {
            return this.isComplete;
        }
    }
}
