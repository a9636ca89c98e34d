/*
 * Wraps Arrays.asList, returning a fixed-size list view backed by the given array.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

class ArrayUtils {
    static List asList(Object[] s) {
        return Arrays.asList(s);
    }
}
