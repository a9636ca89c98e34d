/*
 * Joins a primary image request and a lower-quality thumbnail request into one ImageRequest, and
 * also acts as the coordinator both children consult. All status changes happen under the
 * caller-supplied requestLock. begin starts the thumbnail unless the primary already succeeded,
 * then starts the primary. Primary success is forwarded to the parent and clears an unfinished
 * thumbnail; primary failure is forwarded, while thumbnail failure is only recorded. The
 * permission queries combine the parent's answer with this coordinator's state. setRequests must
 * come before begin, pause, clear or isAnyResourceSet, because these call both children.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Request coordinator for image requests's status.
 */
public class RequestCoordinator implements RequestCoordinator2, ImageRequest {

    /**
     * Supplied by the caller; every status read and write in this class synchronizes on it.
     */
    private final Object requestLock;
    private final RequestCoordinator2 parent;
    /**
     * Volatile because setRequests assigns both children without taking the lock.
     */
    private volatile ImageRequest primaryRequest;
    private volatile ImageRequest thumbnailRequest;

    /**
     * True only inside begin. clear resets it, which lets a clear during the thumbnail start skip
     * the primary start.
     */
    private boolean isReentrant;
    private RequestCoordinator2.Status primaryStatus = Status.CLEARED;
    private RequestCoordinator2.Status thumbnailStatus = Status.CLEARED;

    /**
     * Constructor.
     *
     * @param lock lock object
     * @param parent request coordinator to communicate
     */
    public RequestCoordinator(Object lock, @Nullable RequestCoordinator2 parent) {
        this.requestLock = lock;
        this.parent = parent;
    }

    // Parent methods.

    private boolean parentCanSetImage() {
        // A null parent makes this the root, which permits everything.
        return (parent == null || parent.canSetImage(this));
    }

    private boolean parentCanNotifyStatusChange() {
        return (parent == null || parent.canNotifyStatusChanged(this));
    }

    private boolean parentCanNotifyCleared() {
        return (parent == null || parent.canNotifyCleared(this));
    }


    @Override
    public boolean isAnyResourceSet() {
        synchronized (requestLock) {
            // A resource from either child counts.
            return thumbnailRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public void onRequestFailed(ImageRequest request) {
        synchronized (requestLock) {
            //current request is the primary request.
            if (request.equals(primaryRequest)) {
                primaryStatus = Status.FAILED;
                RequestCoordinator2 requestCoordinator2 = parent;
                if (requestCoordinator2 != null) {
                    requestCoordinator2.onRequestFailed(this);
                }
                return;
            }
            // Thumbnail failure is recorded but not passed to the parent.
            thumbnailStatus = Status.FAILED;
            return;
        }
    }

    @Override
    public void onRequestSucceeded(ImageRequest request) {
        synchronized (requestLock) {
            //current request is a thumbnail request.
            if (request.equals(thumbnailRequest)) {
                thumbnailStatus = Status.SUCCESS;
                return;
            }
            primaryStatus = Status.SUCCESS;
            RequestCoordinator2 requestCoordinator2 = parent;
            if (requestCoordinator2 != null) {
                requestCoordinator2.onRequestSucceeded(this);
            }
            // A thumbnail still running or paused is cleared, since the primary result now stands.
            if (thumbnailStatus.isComplete())
                return;
            thumbnailRequest.clear();
        }
    }

    @Override
    public void clear() {
        synchronized (requestLock) {
            isReentrant = false;
            // Statuses reset before the children are cleared, so callbacks raised during clearing
            // see CLEARED.
            thumbnailStatus = primaryStatus = Status.CLEARED;
            thumbnailRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public boolean isEquivalentTo(ImageRequest other) {
        if (!(other instanceof RequestCoordinator)) {
            return false;
        }

        RequestCoordinator that = (RequestCoordinator) other;
        // Each child pair matches when both are null or when this side's request is equivalent to
        // the other's.
        return (primaryRequest == null
                ? that.primaryRequest == null : primaryRequest.isEquivalentTo(that.primaryRequest))
                && (thumbnailRequest == null ? that.thumbnailRequest == null
                : thumbnailRequest.isEquivalentTo(that.thumbnailRequest));
    }

    @Override
    public void pause() {
        synchronized (requestLock) {
            // Finished children keep their status; only unfinished ones are paused.
            if (!thumbnailStatus.isComplete()) {
                thumbnailStatus = Status.PAUSED;
                thumbnailRequest.pause();
            }
            if (!primaryStatus.isComplete()) {
                primaryStatus = Status.PAUSED;
                primaryRequest.pause();
            }
        }
    }

    @Override
    public boolean canSetImage(ImageRequest request) {
        synchronized (requestLock) {
            // Only the primary may set an image, and not while paused; the thumbnail always gets
            // false here.
            return parentCanSetImage() && request.equals(primaryRequest)
                    && primaryStatus != Status.PAUSED;
        }
    }

    @Override
    public boolean canNotifyStatusChanged(ImageRequest request) {
        synchronized (requestLock) {
            // Allowed only for the primary and only before either child has set a resource.
            return parentCanNotifyStatusChange() && request.equals(primaryRequest)
                    && !isAnyResourceSet();
        }
    }

    @Override
    public RequestCoordinator2 getRoot() {
        synchronized (requestLock) {
            // Climbs parents to the top coordinator.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public boolean canNotifyCleared(ImageRequest request) {
        synchronized (requestLock) {
            // The primary is always allowed, subject to the parent. The thumbnail is allowed only
            // until the primary succeeds.
            return parentCanNotifyCleared() && (request.equals(primaryRequest)
                    || primaryStatus != Status.SUCCESS);
        }
    }

    @Override
    public boolean isCleared() {
        synchronized (requestLock) {
            // isCleared, isRunning and isComplete all report the primary's status only.
            return primaryStatus == Status.CLEARED;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (requestLock) {
            return primaryStatus == Status.RUNNING;
        }
    }

    @Override
    public void begin() {
        synchronized (requestLock) {
            isReentrant = true;
            try {
                //if primary Request is not success, turn on thumb's mechanism.
                if (primaryStatus != Status.SUCCESS && thumbnailStatus != Status.RUNNING) {
                    thumbnailStatus = Status.RUNNING;
                    thumbnailRequest.begin();
                }

                // If the thumbnail's begin led to clear on this coordinator, isReentrant is now
                // false and the primary is not started.
                if (isReentrant && primaryStatus != Status.RUNNING) {
                    primaryStatus = Status.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                // Resets the flag even if a child's begin throws.
                isReentrant = false;
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (requestLock) {
            return primaryStatus == Status.SUCCESS;
        }
    }

    /**
     * Sets the primary and thumbnail request.
     *
     * @param primary primary request contains the main resource
     * @param thumb lower quality image request to be displayed if primary request is not complete
     */
    public void setRequests(ImageRequest primary, ImageRequest thumb) {
        // Assigned without the lock; the volatile fields make the new values visible to other
        // threads.
        this.primaryRequest = primary;
        this.thumbnailRequest = thumb;
    }
}
