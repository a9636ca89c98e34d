/*
 * Wraps a Resource so that recycling waits until the wrapper is unlocked. Wrappers come from a
 * shared pool created with size 20. obtain takes one and locks it, and the data accessors delegate
 * to the wrapped resource. The wrapped resource is recycled and the wrapper returned to the pool
 * only once both recycle and unlock have been called, in either order.
 */
package unnamed;

import androidx.core.util.Pools;

final class LockedPoolableResource implements
    Resource,
    PoolFactory.Trackable {
  private static final Pools.Pool POOL = PoolFactory.createPool(
          20,
          new PoolFactory.Factory() {
            @Override
            public LockedPoolableResource create() {
              return new LockedPoolableResource();
            }
          });

  private final ReleaseGuard stateVerifier = ReleaseGuard.create();
  private boolean locked;
  private boolean recycled;
  private Resource resource;

  LockedPoolableResource() {
  }

  static LockedPoolableResource obtain(Resource resource) {
    LockedPoolableResource lockedWrapper = (LockedPoolableResource) com.bumptech.glide.util.Preconditions.checkNotNull((LockedPoolableResource) POOL.acquire());
    lockedWrapper.initialize(resource);
    return lockedWrapper;
  }

  private void initialize(Resource toWrap) {
    recycled = false;
    // A fresh wrapper starts locked, so a recycle before unlock only sets the flag.
    locked = true;
    resource = toWrap;
  }

  @Override
  public Class getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public Object get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public ReleaseGuard getTracker() {
    return stateVerifier;
  }

  synchronized void unlock() {
    stateVerifier.ensureNotReleased();
    if (!locked) {
      throw new IllegalStateException("Already unlocked");
    }
    locked = false;
    if (recycled) {
      recycle();
    }
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.ensureNotReleased();
    recycled = true;
    if (!locked) {
      resource.recycle();
      returnToPool();
    }
  }

  private void returnToPool() {
    // Clearing the reference before release keeps a pooled wrapper from holding on to the old
    // resource.
    resource = null;
    POOL.release(this);
  }
}
