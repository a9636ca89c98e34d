/*
 * A queue shared between threads without locks, which delegates to the current LockFreeQueueNode
 * held in _cur and swaps it atomically through CUR_UPDATER. When a node cannot serve an operation,
 * the queue compare-and-sets _cur to that node's copy and retries. If another thread swapped
 * first, the loop simply rereads _cur.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
  private static final AtomicReferenceFieldUpdater CUR_UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

  private volatile Object _cur;

  public LockFreeQueue(boolean isSingleConsumer) {
    _cur = new LockFreeQueueNode(8, isSingleConsumer);
  }

  /**
   * Node result 0 means added and 2 means rejected. Result 1 triggers the copy-and-retry, and any
   * other value retries without a swap.
   */
  public final boolean addLast(Object element) {
    while (true) {
      LockFreeQueueNode cur = (LockFreeQueueNode) _cur;
      int result = cur.addLast(element);
      switch (result) {
        case 0:
          return true;
        case 1:
          CUR_UPDATER.compareAndSet(this, cur, cur.copy());
          break;
        case 2:
          return false;
        default:
      }
    }
  }

  /**
   * Closes the current node; a node that cannot be closed is swapped for its copy and the close
   * retried.
   */
  public final void close() {
    while (true) {
      LockFreeQueueNode cur = (LockFreeQueueNode) _cur;
      if (cur.close()) {
        return;
      }
      CUR_UPDATER.compareAndSet(this, cur, cur.copy());
    }
  }

  public final int size() {
    return ((LockFreeQueueNode) _cur).getSize();
  }

  /**
   * Any value other than LockFreeQueueNode.EMPTY is returned as is, null included. EMPTY leads to
   * a swap and a retry.
   */
  public final Object removeFirstOrNull() {
    while (true) {
      LockFreeQueueNode cur = (LockFreeQueueNode) _cur;
      Object element = cur.removeFirst();
      if (element != LockFreeQueueNode.EMPTY) {
        return element;
      }
      CUR_UPDATER.compareAndSet(this, cur, cur.copy());
    }
  }
}
