/*
 * Keeps a capped free list of event-and-handler carriers so they can be reused instead of
 * allocated each time. obtain takes the most recently recycled instance if there is one and resets
 * its fields, otherwise it creates a new one. recycle clears the fields and returns the instance
 * to the pool while fewer than 10000 are held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final class PooledEvent {
    private final static List<PooledEvent> pool = new ArrayList<>();

    PooledEvent next;
    Object value;
    EventHandler handler;

    private PooledEvent(Object event, EventHandler handler) {
        this.value = event;
        this.handler = handler;
    }

    static PooledEvent obtain(EventHandler handler, Object event) {
        synchronized (pool) {
            int size = pool.size();
            if (size > 0) {
                PooledEvent pooledEvent = pool.remove(size - 1);
                pooledEvent.value = event;
                pooledEvent.handler = handler;
                pooledEvent.next = null;
                return pooledEvent;
            }
        }
        // When the pool is empty, the new instance is allocated outside the lock.
        return new PooledEvent(event, handler);
    }

    static void recycle(PooledEvent pooledEvent) {
        pooledEvent.value = null;
        pooledEvent.handler = null;
        pooledEvent.next = null;
        synchronized (pool) {
            if (pool.size() < 10000) {
                pool.add(pooledEvent);
            }
        }
    }
}
