/*
 * Array of objects, indexed from zero, that returns null for reads beyond its length and grows
 * when a write goes past the end. Each access takes one snapshot of the volatile array field, so
 * it works on a single array throughout. A growing write copies into a new array and then
 * publishes it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Volatile array like data structure that grows (at least doubling) until it can hold an index.
 * Works only with non-negative indices.
 */

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int initialCapacity) {
        array = new AtomicReferenceArray<Object>(initialCapacity);
    }

    public final int size() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> a = array;
        // An index at or beyond the current length was never stored, so null is returned instead
        // of throwing.
        if (a.length() > index) {
            return a.get(index);
        }
        return null;
    }

    public final void set(int index, Object value) {
        AtomicReferenceArray<Object> a = array;
        int len = a.length();
        if (index < len) {
            a.set(index, value);
        } else {
            AtomicReferenceArray<Object> b = new AtomicReferenceArray<Object>(
                    MathUtils.maxInt(index + 1, len * 2));
            for (int i = 0; i < len; i++) {
                b.set(i, a.get(i));
            }
            b.set(index, value);
            // The new array is published only after the copy and the new value are in place, so a
            // reader never sees the larger array without them.
            array = b;
        }
    }
}
