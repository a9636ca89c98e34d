/*
 * ArrayPool strategy for int arrays: it allocates them, measures them by their length, reports the
 * element size in bytes and supplies its tag.
 */
package unnamed;


/**
 * Int array pool.
 */
public final class IntArrayPool implements ArrayPool {
    @Override
    public int getElementSize() {
        return 4;
    }

    @Override
    public int getArrayLength(Object array) {
        // Throws ClassCastException if the array is not an int[].
        return getLength((int[]) array);
    }

    public int getLength(int[] array) {
        return array.length;
    }

    @Override
    public int[] newArray(int size) {
        return new int[size];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
