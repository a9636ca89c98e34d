/*
 * First-in, first-out queue of PooledEvent nodes linked through their next field. Every method
 * locks the queue, and enqueue wakes any thread waiting in poll.
 */
package unnamed;

final class NodeQueue {
    private PooledEvent head;
    private PooledEvent tail;

    synchronized void enqueue(PooledEvent newTail) {
        if (newTail == null) {
            throw new NullPointerException("null cannot be enqueued");
        } else {
            if (this.tail != null) {
                this.tail.next = newTail;
                this.tail = newTail;
            } else {
                // A null tail with a non-null head means the links are out of step, so it throws
                // rather than overwrite the existing head.
                if (this.head != null) {
                    throw new IllegalStateException("Head present, but no tail");
                }

                this.tail = newTail;
                this.head = newTail;
            }

            this.notifyAll();
        }
    }

    synchronized PooledEvent dequeue() {
        PooledEvent oldHead = this.head;
        if (oldHead != null) {
            this.head = oldHead.next;
            if (this.head == null) {
                this.tail = null;
            }
        }

        return oldHead;
    }

    /**
     * Waits at most once and only while the queue is empty, so after a timeout or an early wakeup
     * dequeue may still return null. A value of zero waits until notified.
     */
    synchronized PooledEvent poll(int maxMillisToWait) throws InterruptedException {
        if (this.head == null) {
            this.wait(maxMillisToWait);
        }

        return this.dequeue();
    }
}
