/*
 * Converts a Double to its string form, passing null through unchanged.
 */
package unnamed;

public class DoubleUtils {

    public static String toStringOrNull(Double value) {
        return value == null ? null : value.toString();
    }
}
