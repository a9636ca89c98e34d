/*
 * Tracks in-use resources by Key2 through weak references, so get can return an EngineResource
 * while it is still reachable. A loop on the cleanup executor blocks on the reference queue. When
 * the collector drops an EngineResource, that loop removes its entry and passes any retained
 * Resource, rewrapped, to the listener. setListener must run before such a release reaches
 * cleanupActiveReference.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class ActiveResources {
    /**
     * Volatile so the queue loop's thread sees shutdown without taking the lock.
     */
    private volatile boolean isShutdown;
    /**
     * Maps Key2 to ResourceWeakReference; it is read and written only under this object's lock.
     */
    final Map activeResources;
    private final ReferenceQueue referenceQueue;
    private final boolean isResourceRetentionAllowed;
    private final Executor cleanupExecutor;
    private EngineResource.ResourceListener listener;

    ActiveResources(boolean retention) {
        this(retention, Executors.newSingleThreadExecutor(new DefaultThreadFactory()));
    }

    synchronized void activate(Key2 key, EngineResource value) {
        ResourceWeakReference newRef = new ResourceWeakReference(key, value, referenceQueue, isResourceRetentionAllowed);

        // Clearing the replaced reference drops its Resource and its referent, so the collector
        // never enqueues it and no release is reported for the old entry.
        ResourceWeakReference oldRef = (ResourceWeakReference) activeResources.put(key, newRef);

        if (oldRef != null) {
            oldRef.clearResource();
        }
    }

    /**
     * remove blocks until a reference is enqueued. shutdownNow interrupts this thread, so remove
     * throws and the interrupt flag is set again; the loop then exits because isShutdown is
     * already true.
     */
    void cleanReferenceQueue() {
        while (!isShutdown) {
            try {
                ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
                cleanupActiveReference(ref);
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
    }

    void cleanupActiveReference(ResourceWeakReference ref) {
        Resource resource;
        synchronized (this) {
            activeResources.remove(ref.key);
            // retainResource only says the resource was cacheable. The Resource is null when
            // retention was off or clearResource already ran, and then only the map entry is
            // removed.
            if (ref.retainResource) {
                resource = ref.resource;
                if (resource == null) {
                    return;
                }
            } else {
                return;
            }
        }
        // Rewrapped as cacheable and not recyclable under the same key, so the listener can cache
        // it again.
        EngineResource newResource =
                new EngineResource(resource, true /*isCacheable*/, false /*isRecyclable*/, ref.key, listener);
        listener.onResourceReleased(ref.key, newResource);
    }

    synchronized void deactivate(Key2 key) {
        ResourceWeakReference removed = (ResourceWeakReference) activeResources.remove(key);
        if (removed != null) {
            removed.clearResource();
        }
    }

    synchronized EngineResource get(Key2 key) {
        ResourceWeakReference activeRef = (ResourceWeakReference) activeResources.get(key);
        if (activeRef == null) {
            return null;
        }

        // The referent may be collected before the queue loop processes it; then the entry is
        // cleaned up here and null is returned.
        EngineResource active = (EngineResource) activeRef.get();
        if (active == null) {
            cleanupActiveReference(activeRef);
        }
        return active;
    }

    void setListener(EngineResource.ResourceListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }

    /**
     * Stops the queue loop and releases the executor's thread when the executor can be shut down.
     */
    void shutdown() {
        isShutdown = true;
        if (cleanupExecutor instanceof ExecutorService) {
            ((ExecutorService) cleanupExecutor).shutdownNow();
        }
    }

    @VisibleForTesting
    ActiveResources(boolean isActiveResourceRetentionAllowed, Executor queueExecutor) {
        this.activeResources = new HashMap();
        this.referenceQueue = new ReferenceQueue();
        this.isResourceRetentionAllowed = isActiveResourceRetentionAllowed;
        this.cleanupExecutor = queueExecutor;
        // Starts the queue loop at once; it holds the executor's thread until shutdown.
        queueExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResources.this.cleanReferenceQueue();
            }
        });
    }

    static final class ResourceWeakReference extends WeakReference {
        final Key2 key;
        final boolean retainResource;
        Resource resource;

        ResourceWeakReference(@NonNull Key2 key, @NonNull EngineResource referent,
                              @NonNull ReferenceQueue<? super EngineResource> queue, boolean isActiveResourceRetentionAllowed) {
            super(referent, queue);
            this.key = (Key2) com.bumptech.glide.util.Preconditions.checkNotNull(key);
            // Kept only when the resource is cacheable and retention is allowed, and checkNotNull
            // then throws on a null Resource. Otherwise the field is null, so nothing outlives the
            // wrapper.
            this.resource = (referent.isMemoryCacheable() && isActiveResourceRetentionAllowed) ? (Resource) com.bumptech.glide.util.Preconditions.checkNotNull(referent.getResource()) : null;
            this.retainResource = referent.isMemoryCacheable();
        }

        void clearResource() {
            this.resource = null;
            this.clear();
        }
    }
}
