/*
 * Array-backed binary min-heap of HeapItem entries ordered by compareTo. Each item stores its own
 * slot index and owning heap, so it can be removed in place. add appends the item and sifts it up;
 * removeAt swaps the target with the last element, shrinks the size, then restores order by moving
 * up or down. peekSync, remove and poll lock on the heap, while add, peek and removeAt do not lock
 * themselves.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public class HeapQueue {
    private volatile int _size = 0;
    private HeapItem[] items;

    /**
     * Allocates 4 slots on first use and doubles when full: 4, then 8, then 16.
     */
    private final HeapItem[] ensureCapacity() {
        HeapItem[] current = this.items;
        if (current == null) {
            current = new HeapItem[4];
            this.items = current;
        } else if (getSize() >= current.length) {
            current = Arrays.copyOf(current, getSize() * 2);
            Intrinsics.checkNotNullExpressionValue(current, "copyOf(this, newSize)");
            this.items = current;
        }

        return current;
    }

    private final void setSize(int size) {
        this._size = size;
    }

    private final void siftDown(int index) {
        while(true) {
            // The children of slot i sit at 2i+1 and 2i+2; slot 1 has children 3 and 4.
            int smaller = index * 2 + 1;
            if (smaller >= this.getSize()) {
                break;
            }

            HeapItem[] items = this.items;
            Intrinsics.checkNotNull(items);
            int smallerRight = smaller + 1;
            if (smallerRight < this.getSize()) {
                Object child = items[smallerRight];
                Intrinsics.checkNotNull(child);
                Comparable rightChild = (Comparable)child;
                child = items[smaller];
                Intrinsics.checkNotNull(child);
                // The right child is chosen only when strictly smaller, so ties go to the left
                // child.
                if (rightChild.compareTo(child) < 0) {
                    smaller = smallerRight;
                }
            }

            HeapItem current = items[index];
            Intrinsics.checkNotNull(current);
            Comparable currentComparable = (Comparable)current;
            HeapItem smallerItem = items[smaller];
            Intrinsics.checkNotNull(smallerItem);
            // Stops once the item is no larger than its smaller child, which restores the heap
            // order.
            if (currentComparable.compareTo(smallerItem) <= 0) {
                break;
            }

            this.swap(index, smaller);
            index = smaller;
        }

    }

    private final void siftUp(int index) {
        while(index > 0) {
            HeapItem[] items = this.items;
            Intrinsics.checkNotNull(items);
            // The parent of slot i is (i-1)/2; slots 3 and 4 both map to 1.
            int parentIndex = (index - 1) / 2;
            HeapItem parent = items[parentIndex];
            Intrinsics.checkNotNull(parent);
            Comparable parentComparable = (Comparable)parent;
            HeapItem current = items[index];
            Intrinsics.checkNotNull(current);
            if (parentComparable.compareTo(current) <= 0) {
                break;
            }

            this.swap(index, parentIndex);
            index = parentIndex;
        }

    }

    /**
     * Both items' stored indices are updated with the array, which remove depends on to find an
     * item's slot.
     */
    private final void swap(int i, int j) {
        HeapItem[] items = this.items;
        Intrinsics.checkNotNull(items);
        HeapItem second = items[j];
        Intrinsics.checkNotNull(second);
        HeapItem first = items[i];
        Intrinsics.checkNotNull(first);
        items[i] = second;
        items[j] = first;
        second.setIndex(i);
        first.setIndex(j);
    }

    public final void add(HeapItem item) {
        // Marks the item as held; remove rejects items whose heap is null.
        item.setHeap(this);
        HeapItem[] items = this.ensureCapacity();
        int index = this.getSize();
        this.setSize(index + 1);
        items[index] = item;
        item.setIndex(index);
        this.siftUp(index);
    }

    /**
     * Slot 0 holds the smallest item. It is null before the first add and after the heap empties,
     * because removeAt nulls the vacated slot.
     */
    public final HeapItem peek() {
        HeapItem[] array = this.items;
        return array != null ? array[0] : null;
    }

    public final int getSize() {
        return this._size;
    }

    public final boolean isEmpty() {
        return this.getSize() == 0;
    }

    public final HeapItem peekSync() {
        synchronized (this) {
            return this.peek();
        }
    }

    public final boolean remove(HeapItem item) {
        synchronized (this) {
            if (item.getHeap() == null) {
                return false;
            } else {
                removeAt(item.getIndex());
                return true;
            }
        }
    }

    public final HeapItem removeAt(int index) {
        HeapItem[] items = this.items;
        Intrinsics.checkNotNull(items);
        // Shrinking the size first makes getSize() the last element's slot. With size 5 and index
        // 1, the size becomes 4, and slot 1 is swapped with slot 4 and then compared with parent
        // 0.
        this.setSize(this.getSize() - 1);
        if (index < this.getSize()) {
            this.swap(index, this.getSize());
            int parentIndex = (index - 1) / 2;
            if (index > 0) {
                Object element = items[index];
                Intrinsics.checkNotNull(element);
                Comparable current = (Comparable)element;
                element = items[parentIndex];
                Intrinsics.checkNotNull(element);
                // If the element moved in is smaller than its parent it travels upward, otherwise
                // downward; only one direction can be needed.
                if (current.compareTo(element) < 0) {
                    this.swap(index, parentIndex);
                    this.siftUp(parentIndex);
                } else {
                    this.siftDown(index);
                }
            } else {
                this.siftDown(index);
            }
        }

        // The removed item now sits in the old last slot. Clearing its heap and setting its index
        // to -1 makes a later remove of it return false.
        HeapItem removedItem = items[this.getSize()];
        Intrinsics.checkNotNull(removedItem);
        removedItem.setHeap(null);
        removedItem.setIndex(-1);
        items[this.getSize()] = null;
        return removedItem;
    }

    public final HeapItem poll() {
        synchronized (this) {
            HeapItem item;
            if (this.getSize() > 0) {
                item = this.removeAt(0);
            } else {
                item = null;
            }

            return item;
        }
    }
}
