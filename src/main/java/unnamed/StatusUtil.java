/*
 * True for status codes 0 and 1 only.
 */
package unnamed;

public class StatusUtil {
	public static boolean isOkOrCancel(int i) {
		return i == 0 || i == 1;
	}
}
