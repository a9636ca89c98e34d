/*
 * Read-only iterator that returns an array's elements in order, from index 0 to the end. It keeps
 * the given array itself, so later changes to its elements show up while iterating; remove always
 * throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The type Array iterator.
 */
final class ArrayIterator implements Iterator, ReadOnlyMarker {
    private final Object[] array;
    private int index;

    /**
     * Instantiates a new Array iterator.
     *
     * @param array the array
     */
    public ArrayIterator(Object[] array) {
        NullChecks.checkParameterNotNull(array, "array");
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }

    @Override
    public Object next() {
        try {
            // index++ has already run when the access fails, so the catch steps index back to the
            // array length and hasNext stays false on later calls.
            return array[index++];
        } catch (ArrayIndexOutOfBoundsException exception) {
            --index;
            throw new NoSuchElementException(exception.getMessage());
        }
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
