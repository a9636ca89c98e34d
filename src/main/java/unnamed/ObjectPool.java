/*
 * Reuses Action2 objects. acquire takes a pooled object or calls create, and release returns an
 * object to the pool.
 */
package unnamed;

import java.util.Queue;

abstract class ObjectPool {

    // 轻量Action2是可以被做池化的
    private final Queue pool = QueueFactory.newQueue(20);

    Action2 acquire() {
        Action2 runnable = (Action2) pool.poll();
        return runnable == null ? create() : runnable;
    }


    /**
     * 构造一个新的{@link Action2}
     */
    abstract Action2 create();

    /**
     * 释放并放回池子
     */
    public void release(Action2 act) {
        // Objects past 20 held are dropped. Objects are queued unchanged, so the next acquire sees
        // their old state.
        if (pool.size() < 20) {
            pool.offer(act);
        }
    }
}
