/*
 * Coordinates two requests as a primary and a fallback under one caller-supplied lock. It keeps a
 * Status for each request and acts as a single CoordinatedRequest toward an optional parent
 * coordinator. begin starts only the first request. When a request other than the next one fails,
 * the first is marked FAILED and the next is begun; a failure of the next is passed up. Permission
 * queries ask the parent first, then check which of the two currently leads. setRequests must run
 * before begin, pause, clear and the other methods that dereference the requests.
 */
package unnamed;

import androidx.annotation.Nullable;

// Runs the next request once the first one has failed
public final class PairRequestCoordinator implements RequestCoordinator2, CoordinatedRequest {

    /**
     * Monitor guarding both states; passing the same object to other coordinators makes them share
     * one lock.
     */
    private final Object lock;
    private final RequestCoordinator2 parent;
    private RequestCoordinator2.Status firstState;
    private Status nextState;
    private volatile CoordinatedRequest firstRequest;
    private volatile CoordinatedRequest nextRequest;

    public PairRequestCoordinator(Object lock, @Nullable RequestCoordinator2 parent) {
        // Both states start CLEARED, so isCleared is true until begin.
        this.firstState = Status.CLEARED;
        this.nextState = this.firstState;
        this.lock = lock;
        this.parent = parent;
    }

    public void setRequests(CoordinatedRequest first, CoordinatedRequest next) {
        this.firstRequest = first;
        this.nextRequest = next;
    }

    @Override
    public void onRequestSucceeded(CoordinatedRequest request) {
        synchronized (this.lock) {
            // A request matching neither leaves both states unchanged, but the parent is still
            // told of success.
            if (request.equals(this.firstRequest)) {
                this.firstState = Status.SUCCESS;
            } else if (request.equals(this.nextRequest)) {
                this.nextState = Status.SUCCESS;
            }

            RequestCoordinator2 parentCoordinator = this.parent;
            if (parentCoordinator != null) {
                // Passes this coordinator, not the child, so the parent sees the pair as one
                // request.
                parentCoordinator.onRequestSucceeded(this);
            }

        }
    }

    @Override
    public void onRequestFailed(CoordinatedRequest request) {
        synchronized (this.lock) {
            // Failure of the next request is final: there is no further fallback, so it goes up to
            // the parent.
            if (request.equals(this.nextRequest)) {
                this.nextState = Status.FAILED;
                RequestCoordinator2 parentCoordinator = this.parent;
                if (parentCoordinator != null) {
                    parentCoordinator.onRequestFailed(this);
                }

            } else {
                // Any request that is not the next one lands here, even one matching neither
                // field, and is treated as the first failing.
                this.firstState = Status.FAILED;
                // Guard keeps the next request from being begun twice if failures arrive
                // repeatedly.
                if (this.nextState != Status.RUNNING) {
                    this.nextState = Status.RUNNING;
                    this.nextRequest.begin();
                }

            }
        }
    }

    @Override
    public boolean isEquivalentTo(CoordinatedRequest p) {
        // Equivalence is pairwise: first against first and next against next. Any other class
        // gives false.
        if (!(p instanceof PairRequestCoordinator)) {
            return false;
        } else {
            PairRequestCoordinator pairRequest = (PairRequestCoordinator)p;
            return this.firstRequest.isEquivalentTo(pairRequest.firstRequest) && this.nextRequest.isEquivalentTo(pairRequest.nextRequest);
        }
    }

    @Override
    public void pause() {
        synchronized (this.lock) {
            // Only RUNNING requests are paused and marked PAUSED. begin later restarts the first
            // request only, because it checks just firstState.
            if (this.firstState == Status.RUNNING) {
                this.firstState = Status.PAUSED;
                this.firstRequest.pause();
            }
            if (this.nextState == Status.RUNNING) {
                this.nextState = Status.PAUSED;
                this.nextRequest.pause();
            }

        }
    }

    @Override
    public void clear() {
        synchronized (this.lock) {
            this.firstState = Status.CLEARED;
            // The first request is always cleared. The next is cleared only if its state is not
            // already CLEARED, so a never-started fallback gets no clear() call.
            this.firstRequest.clear();
            if (this.nextState != Status.CLEARED) {
                this.nextState = Status.CLEARED;
                this.nextRequest.clear();
            }

        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (this.lock) {
            return this.firstRequest.isAnyResourceSet() || this.nextRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyStatusChanged(CoordinatedRequest request) {
        synchronized (this.lock) {
            // Parent consent is checked first, then isValidPairRequest decides which child may
            // notify.
            return this.parentAllowsNext() && this.isValidPairRequest(request);
        }
    }

    @Override
    public boolean canSetImage(CoordinatedRequest request) {
        synchronized (this.lock) {
            // Only the first request may, until it has FAILED; then only the next one, which asks
            // while still RUNNING (so, unlike isValidPairRequest, its state is not checked).
            return this.parentAllowsFirst() && request.equals(this.firstState != Status.FAILED ? this.firstRequest : this.nextRequest);
        }
    }

    @Override
    public boolean canNotifyCleared(CoordinatedRequest request) {
        synchronized (this.lock) {
            // The asking request is ignored; only the parent's answer counts, and with no parent
            // the answer is true.
            return this.parentAllowsOther();
        }
    }

    @Override
    public RequestCoordinator2 getRoot() {
        synchronized(this.lock) {
            RequestCoordinator2 parentCoordinator = this.parent;
            // Walks up the parent chain to the topmost coordinator; with no parent this object is
            // the root.
            return parentCoordinator != null ? parentCoordinator.getRoot() : this;
        }
    }

    private boolean isValidPairRequest(CoordinatedRequest request) {
        // While the first has not FAILED, only the first qualifies. After that, the next qualifies
        // only once finished. Example: first FAILED and next RUNNING gives false; next SUCCESS
        // gives true.
        return this.firstState != Status.FAILED ? request.equals(this.firstRequest) : request.equals(this.nextRequest) && (this.nextState == Status.SUCCESS || this.nextState == Status.FAILED);
    }

    private boolean parentAllowsFirst() {
        RequestCoordinator2 parentCoordinator = this.parent;
        return parentCoordinator == null || parentCoordinator.canSetImage(this);
    }

    private boolean parentAllowsNext() {
        RequestCoordinator2 parentCoordinator = this.parent;
        return parentCoordinator == null || parentCoordinator.canNotifyStatusChanged(this);
    }

    private boolean parentAllowsOther() {
        RequestCoordinator2 parentCoordinator = this.parent;
        return parentCoordinator == null || parentCoordinator.canNotifyCleared(this);
    }

    @Override
    public boolean isCleared() {
        synchronized (this.lock) {
            return this.firstState == Status.CLEARED && this.nextState == Status.CLEARED;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized(this.lock) {
            // True when either child is RUNNING.
            return this.firstState != RequestCoordinator2.Status.RUNNING && this.nextState != RequestCoordinator2.Status.RUNNING ? false : true;
        }
    }

    @Override
    public void begin() {
        synchronized (this.lock) {
            // Starts only the first request; the next one is started only from onRequestFailed.
            if (this.firstState != Status.RUNNING) {
                this.firstState = Status.RUNNING;
                this.firstRequest.begin();
            }

        }
    }

    @Override
    public boolean isComplete() {
        synchronized(this.lock) {
            // True when either child has succeeded. Example: first FAILED and next SUCCESS gives
            // true.
            return this.firstState != RequestCoordinator2.Status.SUCCESS && this.nextState != RequestCoordinator2.Status.SUCCESS ? false : true;
        }
    }
}
