/*
 * Creates a new, empty Android ArrayMap and returns it as a raw Map.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public class ArrayMapFactory {

    public static Map newMap() {
        return new ArrayMap();
    }
}
