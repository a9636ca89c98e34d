/*
 * Static helper that returns an Iterator built over the given object array.
 */
package unnamed;

import java.util.Iterator;

public abstract class ArrayIterators {

    public static final Iterator arrayIterator(Object[] array) {
        u24.e(array, "array");
        return new nl(array);
    }
}
