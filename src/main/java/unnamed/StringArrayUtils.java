/*
 * Treats a null array and a zero-length array alike as empty.
 */
package unnamed;

public class StringArrayUtils {
    public static boolean isNullOrEmpty(String[] array) {
        return array == null || array.length == 0;
    }
}
