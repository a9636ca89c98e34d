/*
 * Converts a possibly null Integer to its decimal string, passing null through unchanged.
 */
package unnamed;

public class IntegerToString {
	public static String toStringOrNull(Integer value) {
		return value == null ? null : value.toString();
	}
}
