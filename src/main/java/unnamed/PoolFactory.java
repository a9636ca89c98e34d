/*
 * Builds object pools that create instances on demand and reset them when they come back. Every
 * pool is a FactoryPool wrapped around an androidx Pools.Pool. On acquire it reuses a stored
 * instance or asks a Factory for a new one, and on release it runs a Resetter before handing the
 * instance back. For instances that implement Trackable, the ReleaseGuard flag is cleared on
 * acquire and set on release.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class PoolFactory {
    /**
     * Shared Resetter that does nothing, used by pools whose objects need no cleanup.
     */
    private static final Resetter noopResetter = new Resetter() {
        @Override
        public void reset(Object instance) {
        }
    };

    public interface Trackable {
        ReleaseGuard getTracker();
    }

    private static Pools.Pool createPool(Pools.Pool pool, Factory factory) {
        return createPoolWithResetter(pool, factory, getNoopResetter());
    }

    private static Pools.Pool createPoolWithResetter(Pools.Pool pool, Factory factory, Resetter resetter) {
        return new FactoryPool(pool, factory, resetter);
    }

    private static Resetter getNoopResetter() {
        return noopResetter;
    }

    /**
     * The pool is thread-safe through SynchronizedPool, keeps at most size idle instances and has
     * no reset step.
     */
    public static Pools.Pool createSynchronizedPool(int size, Factory factory) {
        return createPool(new Pools.SynchronizedPool(size), factory);
    }

    /**
     * Returns a list pool that keeps at most 20 idle lists.
     */
    public static Pools.Pool createDefaultPool() {
        return createListPool(20);
    }

    /**
     * Lists are cleared on release, so a list obtained from acquire is always empty. With size 2,
     * for example, two returned lists are kept, and a third release gets false from the full pool.
     */
    public static Pools.Pool createListPool(int size) {
        return createPoolWithResetter(new Pools.SynchronizedPool(size), new Factory() {
            @Override
            public List create() {
                return new ArrayList();
            }
        }, new Resetter() {
            @Override
            public void reset(Object instance) {
                ((List) instance).clear();
            }
        });
    }

    private static final class FactoryPool implements Pools.Pool {
        private final Pools.Pool pool;
        private final Factory factory;
        private final Resetter resetter;

        FactoryPool(@NonNull Pools.Pool<Object> pool, @NonNull Factory factory, @NonNull Resetter resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public Object acquire() {
            Object acquire = this.pool.acquire();
            // When the pool is empty, the factory supplies a new instance, so acquire returns null
            // only if create does.
            if (acquire == null) {
                acquire = this.factory.create();
                // Creation is logged only when the FactoryPools tag is loggable at level 2, which
                // is Log.VERBOSE.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + acquire.getClass());
                }
            }
            if (acquire instanceof Trackable) {
                ((Trackable) acquire).getTracker().setReleased(false);
            }
            return acquire;
        }

        @Override
        public boolean release(Object instance) {
            if (instance instanceof Trackable) {
                ((Trackable) instance).getTracker().setReleased(true);
            }
            // The reset runs before the pool accepts the instance. It therefore happens even when
            // the pool is full and release returns false.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    private PoolFactory() {
    }

    /**
     * Supplies a new instance whenever the underlying pool has none to give.
     */
    public interface Factory {
        Object create();
    }

    /**
     * Clears an instance's state as it is released, before it is stored for reuse.
     */
    public interface Resetter {
        void reset(Object instance);
    }
}
